// Stands in for Play-services measurement's service client (not served) as app.tasks.TaskRunnable (kind 12) fetches
// the app instance id through it: the bound service (null when none is), the log, the event logger's cached id, the
// stored id, and the hook that a service call answered (counted in responses).
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceClient {
    /** The event logger's cached app instance id. */
    public static final class EventLogger {
        public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    }

    /** A stored string value. */
    public static final class StringPref {
        public volatile String value;

        public void store(String value) {
            this.value = value;
        }
    }

    /** The stored values the client writes. */
    public static final class Preferences {
        public final StringPref instanceIdPref = new StringPref();
    }

    public volatile MeasurementService service;
    public int responses;
    private final MeasurementCore core;
    private final EventLogger eventLogger = new EventLogger();
    private final Preferences preferences = new Preferences();

    public ServiceClient(MeasurementCore core) {
        this.core = core;
    }

    public MeasurementLog getLog() {
        return core.log;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void onServiceResponse() {
        responses++;
    }
}
