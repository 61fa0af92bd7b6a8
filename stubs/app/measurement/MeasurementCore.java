// Stands in for the Play-services measurement core (not served; app.measurement.G_2 is the same core under the name
// the install-referrer reporter uses) with the members the merged measurement classes call: the counters of
// components built/initialized (ConfiguredInitializer), the data-collection default and enabled state, the log
// (ActionRunnable), and the flags and app metadata its components read.
package app.measurement;

public class MeasurementCore {
    public int componentCount;
    public int initializedCount;
    public Boolean defaultCollectionEnabled;
    public final Logger logger = new Logger();
    public final Config config = new Config();
    public final AppMetadata appMetadata;
    private boolean enabled = true;

    public MeasurementCore(String appId) {
        appMetadata = new AppMetadata(this, appId);
        appMetadata.initialize();
    }

    /** Measurement runs unless data collection was turned off by default. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Takes the enabled state again from the data-collection default (unset counts as enabled). */
    public void updateEnabled(boolean fromSettings) {
        enabled = defaultCollectionEnabled == null || defaultCollectionEnabled.booleanValue();
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
