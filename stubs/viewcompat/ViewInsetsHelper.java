// Stand-in for androidx.core's ViewCompat insets calls under the name the R8-merged code uses: apply the
// insets to a view, or dispatch them to a child; both hand on to ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static WindowInsetsWrapper applyInsets(View v, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(v, insets.unwrap()));
    }

    public static WindowInsetsWrapper dispatchInsets(View v, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(ViewCompat.dispatchApplyWindowInsets(v, insets.unwrap()));
    }
}
