package helper;

import android.content.Context;
import android.view.View;

import util.ViewUtils;

/** The ledger's name for two util.ViewUtils helpers; the work is done there. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        ViewUtils.hideKeyboard(context, view);
    }

    public static boolean isNotEmpty(String text) {
        return ViewUtils.isNotEmpty(text);
    }
}
