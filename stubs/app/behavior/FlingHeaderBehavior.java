// Stands in for material's HeaderBehavior / AppBarLayout.BaseBehavior (package-private and protected in material
// 1.6.0) as HeaderBehavior.FlingRunnable in app.tasks.TaskRunnable (kind 14) drives it: a real AppBarLayout.Behavior
// with the fling's scroller, the header offset, and the end-of-fling snap and lift (z = snapToChildIfNeeded,
// x = findFirstScrollingChild), handing on to the real behavior through AppBarLayoutAccess.
package app.behavior;

import android.view.View;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutAccess;

public class FlingHeaderBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public int setHeaderOffset(CoordinatorLayout parent, View child, int newOffset, int minOffset, int maxOffset) {
        return AppBarLayoutAccess.setHeaderTopBottomOffset(this, parent, (AppBarLayout) child, newOffset, minOffset, maxOffset);
    }

    /** Snaps the bar to a child edge once the fling ends (the real behavior's end-of-fling step). */
    public void z(CoordinatorLayout parent, AppBarLayout layout) {
        AppBarLayoutAccess.onFlingFinished(this, parent, layout);
    }

    /** The first direct child of the layout that scrolls (a NestedScrollingChild, ListView or ScrollView), or null. */
    public static View x(CoordinatorLayout parent) {
        for (int i = 0, n = parent.getChildCount(); i < n; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof ListView || child instanceof ScrollView) {
                return child;
            }
        }
        return null;
    }

    public static boolean shouldLift(AppBarLayout layout, View scrollingView) {
        return AppBarLayoutAccess.shouldLift(layout, scrollingView);
    }

    public static boolean setLiftedState(AppBarLayout layout, boolean lifted) {
        return AppBarLayoutAccess.setLiftedState(layout, lifted);
    }
}
