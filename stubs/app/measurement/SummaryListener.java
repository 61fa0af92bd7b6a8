// Stands in for Play-services measurement's frontend component (not served) as app.measurement.ActionRunnable uses it
// when the data-collection default changes: its core, config, app metadata, log, remote service, and whether the next
// enable is the first one (then the app launch is recorded).
package app.measurement;

public class SummaryListener extends CoreComponent {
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
}
