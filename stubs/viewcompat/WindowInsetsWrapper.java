// Stand-in for androidx.core's WindowInsetsCompat under the name the R8-merged code uses: it wraps the
// real WindowInsetsCompat and reads its system-window insets.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.impl = new InsetsImpl(insets);
    }

    public WindowInsetsCompat unwrap() {
        return impl.insets;
    }

    public int getInsetLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getInsetRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getInsetBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsWrapper replaceInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
