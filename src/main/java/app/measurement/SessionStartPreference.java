/*
 * Holds the boolean preference stored under the fixed key "start_new_session", with true as its
 * declared default, writing new values through to SharedPreferences and keeping a copy in memory.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class SessionStartPreference {
    public final PreferenceStore app;
    public final String sessionKey;

    public final boolean defaultValue;
    public boolean cachedValue;
    public boolean loaded;

    public SessionStartPreference(PreferenceStore app) {
        this.app = app;
        com.bumptech.glide.util.Preconditions.checkNotEmpty("start_new_session");
        this.sessionKey = "start_new_session";
        this.defaultValue = true;
    }

    /**
     * Updates storage with apply and the in-memory copy; loaded is not touched, so it does not
     * record that a value was read.
     */
    public final void setCachedValue(boolean value) {
        SharedPreferences.Editor editor = this.app.getPreferences().edit();
        editor.putBoolean(this.sessionKey, value);
        editor.apply();
        this.cachedValue = value;
    }
}
