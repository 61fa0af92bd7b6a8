// Stands in for RxJava 3's Scheduler as R8 renamed it for the favourites list (see
// scheduling.TaskScheduler).
package streams;

import io.reactivex.rxjava3.core.Scheduler;

public class TaskScheduler extends scheduling.TaskScheduler {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
