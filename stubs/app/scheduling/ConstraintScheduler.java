// Stands in for WorkManager's SystemForegroundDispatcher constraint bookkeeping (private fields in work-runtime 2.8.1)
// as app.tasks.TaskRunnable (kind 6) refreshes it: the lock, the tracked work specs by id, the constrained set and the
// real androidx.work constraints tracker they are handed to.
package app.scheduling;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConstraintScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> specsById = new HashMap<>();
    public final Set<WorkSpec> constrainedSpecs = new HashSet<>();
    public final WorkConstraintsTracker tracker;

    public ConstraintScheduler(WorkConstraintsTracker tracker) {
        this.tracker = tracker;
    }
}
