// Stands in for WorkManager's ListenableWorker.Result as WorkerWrapper's result listener (app.tasks.TaskRunnable kind
// 5) keeps it (the real class can't be subclassed outside androidx.work): it wraps the real result.
package app.diagnostics;

import androidx.work.ListenableWorker;

public class WorkResult {
    public final ListenableWorker.Result result;

    public WorkResult(ListenableWorker.Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
