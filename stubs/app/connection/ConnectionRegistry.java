// Stands in for Play services' ConnectionTracker (not served) as app.tasks.TaskRunnable (kind 9) fetches it before
// unbinding: one shared instance; the caller unbinds through its Context.
package app.connection;

public final class ConnectionRegistry {
    private static final ConnectionRegistry INSTANCE = new ConnectionRegistry();

    private ConnectionRegistry() {
    }

    public static ConnectionRegistry getInstance() {
        return INSTANCE;
    }
}
