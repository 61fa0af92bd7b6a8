// Reaches SwipeDismissBehavior's package-private swipeDirection (no getter in material 1.6.0) from its own package.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
