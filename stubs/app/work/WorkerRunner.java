// Stands in for WorkManager's WorkerWrapper (work-runtime internal) as its two listeners in app.tasks.TaskRunnable
// (kinds 4-5) use it: the work spec's worker class name, the real androidx.work.ListenableWorker it starts, the
// worker's future and result, and finishWork, which runs the callback given when the wrapper was made.
package app.work;

import androidx.work.ListenableWorker;
import app.diagnostics.WorkResult;
import com.google.common.util.concurrent.ListenableFuture;

public class WorkerRunner {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    /** The work spec as the listeners read it. */
    public static final class Spec {
        public final String workerName;

        public Spec(String workerName) {
            this.workerName = workerName;
        }
    }

    public final Spec spec;
    public final ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> workFuture;
    public WorkResult result;
    private final Runnable onFinished;

    public WorkerRunner(ListenableWorker worker, Runnable onFinished) {
        this.worker = worker;
        this.spec = new Spec(worker.getClass().getName());
        this.onFinished = onFinished;
    }

    public void finishWork() {
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
