// Stands in for WorkManager's Processor as StartWorkRunnable (app.tasks.TaskRunnable kind 7) reaches it: the launcher
// that starts a work item by id with its runtime extras (app.ui.toolbar.DeferredTask).
package app.work;

import app.ui.toolbar.DeferredTask;

public class WorkProcessor {
    /** Starts work by id. */
    public interface Launcher {
        void startWork(String workSpecId, DeferredTask runtimeExtras);
    }

    public final Launcher launcher;

    public WorkProcessor(Launcher launcher) {
        this.launcher = launcher;
    }
}
