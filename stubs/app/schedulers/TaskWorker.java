// Stands in for RxJava 3's Scheduler.Worker under the name app.tasks.TaskRunnable (default kind, ExecutorScheduler's
// SequentialDispose) uses: schedule hands on to the real worker and gives its Disposable as an app.handles.Handle.
package app.schedulers;

import app.handles.Handle;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public class TaskWorker {
    public final Scheduler.Worker worker;

    public TaskWorker(Scheduler.Worker worker) {
        this.worker = worker;
    }

    public Handle schedule(Runnable runnable) {
        Disposable disposable = worker.schedule(runnable);
        return new Handle() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
