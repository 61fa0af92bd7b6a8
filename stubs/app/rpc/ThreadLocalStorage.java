// Stands in for gRPC's package-private io.grpc.ThreadLocalContextStorage (app.tasks.TaskRunnable kind 21): the
// thread-local that holds the current app.rpc.CallContext.
package app.rpc;

public final class ThreadLocalStorage {
    public static final ThreadLocal<CallContext> LOCAL = new ThreadLocal<>();

    private ThreadLocalStorage() {
    }
}
