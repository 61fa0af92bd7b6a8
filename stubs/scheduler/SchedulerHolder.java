// Stands in for RxJava 3's Schedulers holder as R8 renamed it: background is Schedulers.io().
package scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerHolder {
    public static final Scheduler background = Schedulers.io();

    private SchedulerHolder() {
    }
}
