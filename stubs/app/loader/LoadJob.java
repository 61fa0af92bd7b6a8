// Stands in for an unidentified library's queued load job (R8 inlined its start into app.measurement.ActionRunnable):
// once started (startHandle set) it runs its task on its executor unless it is already queued or cancelled.
package app.loader;

import java.util.concurrent.Executor;

public class LoadJob implements app.tasks.Job {
    public Object startHandle;
    public boolean queued;
    public boolean cancelled;
    public final Executor executor;
    public final Runnable task;

    public LoadJob(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
