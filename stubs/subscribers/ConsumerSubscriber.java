// Stands in for RxJava 3's LambdaSubscriber as R8 renamed it: what Flowable.subscribe(onNext) builds
// (errors go to RxJavaPlugins, requests unbounded); it is a Disposable.
package subscribers;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import org.reactivestreams.Subscription;

/**
 * Unlike the LambdaSubscriber that Flowable.subscribe(onNext) returns, this wrapper has no request
 * or cancel of its own, so only dispose reaches the upstream.
 */
public final class ConsumerSubscriber implements FlowableSubscriber<Object>, Disposable {
    private final LambdaSubscriber<Object> subscriber;

    @SuppressWarnings("unchecked")
    public ConsumerSubscriber(Consumer<?> onNext) {
        subscriber = new LambdaSubscriber<>((Consumer<Object>) onNext, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public void onSubscribe(Subscription s) {
        subscriber.onSubscribe(s);
    }

    @Override
    public void onNext(Object t) {
        subscriber.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        subscriber.onError(t);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }

    @Override
    public void dispose() {
        subscriber.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriber.isDisposed();
    }
}
