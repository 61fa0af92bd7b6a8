// Stand-in for the Play-services measurement preference store (a Play-services internal, not served):
// only the members the app calls. It holds the SharedPreferences the measurement values live in.
package app.measurement;

import android.content.SharedPreferences;
import android.util.Pair;

public class PreferenceStore {
    /** Neutral default pair (empty key, no value); the callers only read it. */
    public static final Pair<String, Long> DEFAULT_PAIR = new Pair<>("", 0L);

    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
