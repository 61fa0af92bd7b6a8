// Stand-in for an RxJava 3 Scheduler under the invented name rxscheduler.TaskScheduler; holds the real one.
package rxscheduler;

import io.reactivex.rxjava3.core.Scheduler;

public final class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
