// Stand-in for RxJava's Maybe.isEmpty (a Single of Boolean) under the name the R8-merged code uses.
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public class EmptyCheck extends Single<Object> {
    private final Maybe<Object> upstream;

    public EmptyCheck(Maybe<Object> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        upstream.isEmpty().cast(Object.class).subscribe(observer);
    }
}
