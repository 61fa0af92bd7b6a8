// Stands in for Play-services measurement's client of the remote measurement service (not served): it builds app
// snapshots and runs queued tasks; with no remote end it runs them at once and keeps the last snapshot sent.
package app.measurement;

public class RemoteService extends ConfiguredInitializer {
    public AppSnapshot lastSent;

    public RemoteService(MeasurementCore core) {
        super(core);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public void checkThread() {
    }

    public AppSnapshot createSnapshot(boolean fresh) {
        return new AppSnapshot(core.appMetadata.appId, core.isEnabled(), fresh);
    }

    public void enqueue(Runnable task) {
        task.run();
    }
}
