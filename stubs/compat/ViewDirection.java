// Stands in for androidx.core ViewCompat.getLayoutDirection as R8 split it out.
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewDirection {
    private ViewDirection() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
