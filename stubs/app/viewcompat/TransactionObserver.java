// Stands in for androidx.core's ViewCompat.postOnAnimation under the name app.tasks.TaskRunnable (kind 14) uses; it
// hands on to the real one.
package app.viewcompat;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class TransactionObserver {
    private TransactionObserver() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
