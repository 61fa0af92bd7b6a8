// Stands in for RxJava 3's DisposableHelper.replace under the name app.tasks.TaskRunnable (default kind) uses; it
// hands on to the real one.
package app.disposables;

import app.handles.Handle;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class HandleHelper {
    private HandleHelper() {
    }

    public static boolean replace(SerialHandle serial, Handle handle) {
        return DisposableHelper.replace(serial, handle);
    }
}
