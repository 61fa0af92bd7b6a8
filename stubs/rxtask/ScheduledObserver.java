// Stand-in for RxJava 3's CompletableObserveOn observer as R8 inlined it (invented name rxtask.ScheduledObserver):
// passes each event to the downstream observer on the given scheduler.
package rxtask;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import rxscheduler.TaskScheduler;

public final class ScheduledObserver implements CompletableObserver {
    private final CompletableObserver downstream;
    private final TaskScheduler scheduler;

    public ScheduledObserver(CompletableObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        scheduler.scheduler.scheduleDirect(downstream::onComplete);
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduler.scheduleDirect(() -> downstream.onError(e));
    }
}
