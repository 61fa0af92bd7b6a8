// Stands in for RxAndroid's AndroidSchedulers.mainThread() as R8 renamed it.
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import streams.TaskScheduler;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static TaskScheduler get() {
        return new TaskScheduler(AndroidSchedulers.mainThread());
    }
}
