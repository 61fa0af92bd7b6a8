// Stands in for Play-services measurement's remote-service task (not served): sends an app snapshot to the service;
// kind 1 = "update the service's state". The stand-in service has no remote end, so it records what it sent.
package app.measurement;

public class ServiceTask implements Runnable {
    public final RemoteService service;
    public final AppSnapshot snapshot;
    public final int kind;

    public ServiceTask(RemoteService service, AppSnapshot snapshot, int kind) {
        this.service = service;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.lastSent = snapshot;
    }
}
