// Stands in for RxJava's Maybe.toFlowable wrapper (MaybeToFlowable) as app.render.ModeHandler builds it: kind 2 = a
// flow of the source's value, maybe.toFlowable(); it is that Flowable (subscribing subscribes to it).
package app.flow;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import org.reactivestreams.Subscriber;

public class FlowFromSource extends Flowable<Object> {
    public final int kind;
    public final Object source;
    /** The real RxJava Flowable built from the source. */
    public final Flowable<Object> flow;

    @SuppressWarnings("unchecked")
    public FlowFromSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.flow = Maybe.wrap((MaybeSource<Object>) source).toFlowable();
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        flow.subscribe(subscriber);
    }
}
