// Stands in for the Play-services measurement core (not served; app.measurement.G_2 is the same core under the name
// the install-referrer reporter uses, and extends this) with the members the merged measurement classes call: the counters of
// components built/initialized (ConfiguredInitializer), the data-collection default and enabled state, the log
// (ActionRunnable), the flags and app metadata its components read; and, for app.tasks.TaskRunnable (kinds 9-11), the
// context, worker, measurement log, utils, stored settings and event logger, with the "component created / started"
// checks (ensureActive, ensureReady, ensureStarted). The logger and the measurement log are one object.
package app.measurement;

import android.content.Context;

public class MeasurementCore {
    public int componentCount;
    public int initializedCount;
    public Boolean defaultCollectionEnabled;
    public final Logger logger;
    public final Config config = new Config();
    public final AppMetadata appMetadata;
    public final InsetsListener worker;
    public final MeasurementLog log;
    public final MeasurementUtils utils = new MeasurementUtils();
    public final SummaryListener events;
    /** The app context and the settings stored in its preferences; null until attach. */
    public Context context;
    public MeasurementSettings settings;
    private boolean enabled = true;

    public MeasurementCore(String appId) {
        this(appId, new MeasurementLog(), new InsetsListener());
    }

    /** For G_2, whose log and worker are these under its names. */
    protected MeasurementCore(String appId, MeasurementLog log, InsetsListener worker) {
        this.log = log;
        this.logger = log;
        this.worker = worker;
        appMetadata = new AppMetadata(this, appId);
        appMetadata.initialize();
        events = new SummaryListener(this);
    }

    /** Gives the core its app context and the settings kept in that context's preferences. */
    public MeasurementCore attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.settings = new MeasurementSettings(this.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        return this;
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

    public static void ensureActive(Object component) {
        checkComponent(component);
    }

    public static void ensureReady(Object component) {
        checkComponent(component);
    }

    public static void ensureStarted(Object component) {
        checkComponent(component);
        if (component instanceof ConfiguredInitializer && !((ConfiguredInitializer) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
