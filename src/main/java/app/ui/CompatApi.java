/*
 * Static one-line forwarders to platform methods for window insets, notifications, windows, text
 * fields and coordinator layout attributes. None of them checks the SDK version, so callers must
 * check Build.VERSION first, as AddCountdownDialogFragment does at API 29 before
 * setTextSelectHandle.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/* Wrappers for platform APIs that are newer than the minimum SDK. */
public abstract class CompatApi {
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets insets) {
        // The builder starts from the given insets' values.
        return new WindowInsets.Builder(insets);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null clears any bubble metadata.
        builder.setBubbleMetadata(null);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void disableNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTextSelectHandle(EditText editText) {
        // Uses a fixed drawable resource as the selection handle.
        editText.setTextSelectHandle(2131231217);
    }

    public static void saveAttributeDataForStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attrsSet, TypedArray typedArray) {
        // Passes a fixed default style attribute and 0 as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attrsSet, typedArray, 2130968846, 0);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
