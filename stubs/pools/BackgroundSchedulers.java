// Stands in for RxJava 3's Schedulers holder as R8 renamed it: io is Schedulers.io().
package pools;

import io.reactivex.rxjava3.schedulers.Schedulers;

import streams.TaskScheduler;

public final class BackgroundSchedulers {
    public static final TaskScheduler io = new TaskScheduler(Schedulers.io());

    private BackgroundSchedulers() {
    }
}
