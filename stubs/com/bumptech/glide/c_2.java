// Stands in for R8's merged static helper class `c_2` as app.measurement.ActionRunnable calls it: G(message,
// condition) is Guava's Preconditions.checkState(condition, message), which it hands on to; as app.render.ModeHandler
// calls it, B0(message) is Firebase In-App Messaging's Logging.logd and A0() an outlined logd whose text R8 folded
// away (the stand-in logs a fixed line).
package com.bumptech.glide;

import com.google.common.base.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static void A0() {
        android.util.Log.d("FIAM.Headless", "In-app messaging step");
    }

    public static void B0(String message) {
        android.util.Log.d("FIAM.Headless", message);
    }

    public static void G(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }
}
