// Stands in for two R8-merged library pieces under the one name app.tasks.TaskRunnable uses: WorkManager's
// WorkerParameters.RuntimeExtras handed to the work launcher (kind 7), and kind 20, datatransport DefaultScheduler's
// step that stores a decorated event for its backend (kind 8 makes it with the scheduler, target and event).
package app.ui.toolbar;

import app.transport.model.EventPayload;
import app.transport.model.TransportTarget;
import app.transport.scheduler.EventScheduler;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((EventScheduler) first).persist((TransportTarget) second, (EventPayload) third);
        }
    }
}
