// Stands in for Play-services measurement's frontend component (not served) as app.measurement.ActionRunnable uses it
// when the data-collection default changes: its core, config, app metadata, log, remote service, and whether the next
// enable is the first one (then the app launch is recorded); logEvent logs an event from an origin (app.tasks.TaskRunnable
// kind 9 logs the install-referrer campaign "_cmp"), kept in loggedEvents.
package app.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class SummaryListener extends CoreComponent {
    /** An event as logged: origin, name and params. */
    public static final class LoggedEvent {
        public final String origin;
        public final String name;
        public final Bundle params;

        LoggedEvent(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    public final List<LoggedEvent> loggedEvents = new ArrayList<>();
    public boolean firstEnable = true;
    public int launchesRecorded;
    private RemoteService remoteService;

    public SummaryListener(MeasurementCore core) {
        super(core);
    }

    public Config getConfig() {
        return core.config;
    }

    public AppMetadata getAppMetadata() {
        return core.appMetadata;
    }

    public Logger getLogger() {
        return core.logger;
    }

    public void recordAppLaunch() {
        firstEnable = false;
        launchesRecorded++;
    }

    public RemoteService getRemoteService() {
        if (remoteService == null) {
            remoteService = new RemoteService(core);
            remoteService.initialize();
        }
        return remoteService;
    }

    public void logEvent(String origin, String name, Bundle params) {
        loggedEvents.add(new LoggedEvent(origin, name, params == null ? new Bundle() : new Bundle(params)));
        core.logger.debugLog.logValue(name, "Logging event (origin " + origin + ")");
    }
}
