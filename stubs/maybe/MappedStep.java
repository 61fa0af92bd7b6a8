// Stand-in for RxJava's Maybe.map under the name the R8-merged code uses.
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public class MappedStep extends reactive.AsyncResult {
    private final Maybe<Object> upstream;
    private final Function<Object, Object> mapper;

    public MappedStep(Maybe<Object> upstream, Function<Object, Object> mapper, int mode) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    protected Maybe<Object> source() {
        return upstream.map(mapper);
    }
}
