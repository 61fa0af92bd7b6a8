// Stands in for RxJava 3's Completable as R8 renamed it: wraps a real Completable; subscribeOn and
// subscribe hand on to it.
package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

public class AsyncCompletable {
    public final Completable source;

    public AsyncCompletable(Completable source) {
        this.source = source;
    }

    public AsyncCompletable subscribeOn(Scheduler scheduler) {
        return new AsyncCompletable(source.subscribeOn(scheduler));
    }

    public void subscribe(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
