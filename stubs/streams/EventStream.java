// Stands in for RxJava 3's Flowable as R8 renamed it for the favourites list: a Flowable over a
// source publisher; bufferSize is Flowable.bufferSize().
package streams;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class EventStream extends Flowable<Object> {
    public static final int bufferSize = Flowable.bufferSize();

    private final Publisher<Object> source;

    @SuppressWarnings("unchecked")
    public EventStream(Publisher<?> source) {
        this.source = (Publisher<Object>) source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        source.subscribe(subscriber);
    }
}
