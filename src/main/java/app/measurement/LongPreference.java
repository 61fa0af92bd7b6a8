/*
 * Caches one long from the store's SharedPreferences under a fixed key, loading it lazily on first
 * read and writing through on every set.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class LongPreference {

    public final PreferenceStore app;
    public final String key;
    public final long defaultValue;

    public long cachedValue;
    public boolean loaded;

    public LongPreference(PreferenceStore app, String key, long defaultValue) {
        this.app = app;
        com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Reads storage only once; later calls return the cached value, even if storage changes
     * elsewhere.
     */
    public final long getCachedValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = app.getPreferences().getLong(key, defaultValue);
        }
        return cachedValue;
    }

    /**
     * apply queues the disk write, while the cache updates at once; loaded stays unchanged, so a
     * later first read still loads from the preferences.
     */
    public final void setCachedValue(long value) {
        SharedPreferences.Editor editor = app.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
        cachedValue = value;
    }
}
