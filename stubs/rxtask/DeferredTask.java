// Stand-in for RxJava 3's Completable.fromCallable as R8 inlined it (invented name rxtask.DeferredTask); runOn is
// subscribeOn on the real Completable.
package rxtask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.Callable;
import rxbase.BaseTask;

public final class DeferredTask extends BaseTask {
    public DeferredTask(Callable<?> callable) {
        super(Completable.fromCallable(callable));
    }

    public BaseTask runOn(Scheduler scheduler) {
        return new BaseTask(completable.subscribeOn(scheduler));
    }
}
