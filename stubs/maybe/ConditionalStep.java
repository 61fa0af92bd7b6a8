// Stand-in for RxJava's Maybe operators R8 merged into one class: mode 2 switchIfEmpty(other), mode 0
// filter(predicate).
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Predicate;

public class ConditionalStep extends reactive.AsyncResult {
    private final Maybe<Object> upstream;
    private final Object other;
    private final int mode;

    public ConditionalStep(Maybe<Object> upstream, Object other, int mode) {
        this.upstream = upstream;
        this.other = other;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Maybe<Object> source() {
        if (mode == 2) {
            return upstream.switchIfEmpty((MaybeSource<Object>) other);
        }
        return upstream.filter((Predicate<Object>) other);
    }
}
