// Stand-in for RxJava's Maybe.just under the name the R8-merged code uses.
package maybe;

import io.reactivex.rxjava3.core.Maybe;

public class ValueSource extends reactive.AsyncResult {
    private final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }

    @Override
    protected Maybe<Object> source() {
        return Maybe.just(value);
    }
}
