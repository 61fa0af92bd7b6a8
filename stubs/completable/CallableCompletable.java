// Stands in for RxJava 3's CompletableFromCallable as R8 renamed it: Completable.fromCallable.
package completable;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.Callable;

import reactive.AsyncCompletable;

public final class CallableCompletable extends AsyncCompletable {
    public CallableCompletable(Callable<?> callable) {
        super(Completable.fromCallable(callable));
    }
}
