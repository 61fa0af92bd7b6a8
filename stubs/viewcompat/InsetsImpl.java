// Stand-in for androidx.core's WindowInsetsCompat.Impl under the name the R8-merged code uses: whether
// the insets are consumed, and the system gesture insets.
package viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public Insets getGestureInsets() {
        return insets.getSystemGestureInsets();
    }
}
