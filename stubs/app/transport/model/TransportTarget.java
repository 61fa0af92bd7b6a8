// Stands in for datatransport's TransportContext (transport-runtime, not served) as app.tasks.TaskRunnable (kind 8)
// reads it: the name of the backend its events go to.
package app.transport.model;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}
