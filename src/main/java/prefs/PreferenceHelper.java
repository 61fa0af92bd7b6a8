package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppHelper;

/**
 * The ledger's preferences: the one encrypted store "preferences_info" of AppHelper.getSharedInstance,
 * where the PIN is kept under "password".
 */
public final class PreferenceHelper {
    public final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = (SharedPreferences) AppHelper.getSharedInstance(context).primary;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }
}
