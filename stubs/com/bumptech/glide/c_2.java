// Stands in for R8's merged static helper class `c_2` as app.measurement.ActionRunnable calls it: G(message,
// condition) is Guava's Preconditions.checkState(condition, message), which it hands on to.
package com.bumptech.glide;

import com.google.common.base.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static void G(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }
}
