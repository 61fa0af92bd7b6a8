// Stand-in for RxJava 3's SingleFromCallable (Single.fromCallable) under the name the day list uses.
package source;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class CallableSource {
    public final Single<Object> single;

    public CallableSource(Callable<?> callable) {
        this.single = Single.fromCallable(callable).map(value -> (Object) value);
    }
}
