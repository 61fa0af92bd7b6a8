// Stand-in for RxAndroid's AndroidSchedulers under the invented name mainthread.MainThreadSchedulers.
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxscheduler.TaskScheduler;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return new TaskScheduler(AndroidSchedulers.mainThread());
    }
}
