// Stand-in for RxJava's Single operators R8 merged into one class: mode 1 doOnSuccess(consumer), mode 2
// onErrorResumeNext(function).
package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Picks the RxJava operator anew at each subscription: mode 1 applies doOnSuccess, and every other
 * mode, not only 2, applies onErrorResumeNext.
 */
public class SingleStep extends Single<Object> {
    private final Single<Object> upstream;
    private final Object function;
    private final int mode;

    public SingleStep(Single<Object> upstream, Object function, int mode) {
        this.upstream = upstream;
        this.function = function;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        if (mode == 1) {
            upstream.doOnSuccess((Consumer<Object>) function).subscribe(observer);
        } else {
            upstream.onErrorResumeNext((Function<Throwable, SingleSource<Object>>) function).subscribe(observer);
        }
    }
}
