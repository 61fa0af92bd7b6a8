// Stand-in for the RxJava 3 Completable that R8 inlined into ActionClickListener (invented name rxbase.BaseTask):
// hands on to the real io.reactivex.rxjava3.core.Completable.
package rxbase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public class BaseTask {
    public final Completable completable;

    public BaseTask(Completable completable) {
        this.completable = completable;
    }

    public final void subscribe(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
