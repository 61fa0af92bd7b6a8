// Stand-in for RxJava 3's SingleObserveOn observer under the name the day list uses: it hands the
// result of a Single to a ResultObserver; SubscribeOnSource delivers on its scheduler.
package source;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import observer.ResultObserver;
import subscription.Subscription;

public final class ObserveOnObserver implements SingleObserver<Object> {
    public final ResultObserver observer;
    public final Scheduler scheduler;

    public ObserveOnObserver(ResultObserver observer, Scheduler scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.onSubscribe(new Subscription(disposable));
    }

    @Override
    public void onSuccess(Object value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }
}
