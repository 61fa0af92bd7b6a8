// Stand-in for RxJava's Maybe as the R8-merged Firebase in-app messaging code (not served) names it: each
// step is a real Rx Maybe built from RxJava 3's own operators.
package reactive;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

public abstract class AsyncResult extends Maybe<Object> {
    public static maybe.ValueSource of(Object value) {
        return new maybe.ValueSource(value);
    }

    /** The Rx Maybe this step stands for. */
    protected abstract Maybe<Object> source();

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        source().subscribe(observer);
    }
}
