// Stands in for Play-services measurement's stored settings (not served) as app.tasks.TaskRunnable (kind 9) reads and
// writes them: the last install-referrer timestamp logged, kept through the first commit's LongPreference.
package app.measurement;

import android.content.SharedPreferences;

public class MeasurementSettings extends PreferenceStore {
    /** A long setting with get/set over a LongPreference. */
    public static final class LongSetting {
        private final LongPreference preference;

        LongSetting(LongPreference preference) {
            this.preference = preference;
        }

        public long get() {
            return preference.getCachedValue();
        }

        public void set(long value) {
            preference.setCachedValue(value);
        }
    }

    public final LongSetting referrerTimestamp;

    public MeasurementSettings(SharedPreferences preferences) {
        super(preferences);
        referrerTimestamp = new LongSetting(new LongPreference(this, "last_upload_referrer", 0L));
    }
}
