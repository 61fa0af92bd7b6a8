// Stand-in for RxJava's Single.filter (a Maybe) under the name the R8-merged code uses.
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Predicate;

public class FilteredStep extends reactive.AsyncResult {
    private final Single<Object> upstream;
    private final Predicate<Object> predicate;

    public FilteredStep(Single<Object> upstream, Predicate<Object> predicate) {
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    protected Maybe<Object> source() {
        return upstream.filter(predicate);
    }
}
