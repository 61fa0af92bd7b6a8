// Stand-in for androidx.core's ViewCompat.getLayoutDirection under the name the R8-merged code uses
// (1 = right to left).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirection(View v) {
        return ViewCompat.getLayoutDirection(v);
    }
}
