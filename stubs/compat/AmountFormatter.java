// Stands in for androidx.core ViewCompat as R8 split it: the animator map and performReceiveContent.
package compat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class AmountFormatter {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private AmountFormatter() {
    }

    public static ContentInfoCompat dispatchContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
