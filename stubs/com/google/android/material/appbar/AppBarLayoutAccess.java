// Reaches AppBarLayout's and its BaseBehavior's package-private members from their own package (material 1.6.0), for
// app.behavior.FlingHeaderBehavior: the end-of-fling snap, the header offset, and the lift-on-scroll state.
package com.google.android.material.appbar;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class AppBarLayoutAccess {
    private AppBarLayoutAccess() {
    }

    public static void onFlingFinished(AppBarLayout.BaseBehavior<AppBarLayout> behavior, CoordinatorLayout parent, AppBarLayout layout) {
        behavior.onFlingFinished(parent, layout);
    }

    public static int setHeaderTopBottomOffset(AppBarLayout.BaseBehavior<AppBarLayout> behavior, CoordinatorLayout parent,
            AppBarLayout layout, int newOffset, int minOffset, int maxOffset) {
        return behavior.setHeaderTopBottomOffset(parent, layout, newOffset, minOffset, maxOffset);
    }

    public static boolean shouldLift(AppBarLayout layout, View scrollingView) {
        return layout.shouldLift(scrollingView);
    }

    public static boolean setLiftedState(AppBarLayout layout, boolean lifted) {
        return layout.setLiftedState(lifted);
    }
}
