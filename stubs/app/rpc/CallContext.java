// Stands in for gRPC's io.grpc.Context as app.tasks.TaskRunnable (kind 21, DelayedClientTransport.PendingStream's
// createRealStream) uses it: the context a pending stream was created in is made current on this thread while the real
// stream is created, then the previous one is restored. io.grpc.Context's storage is package-private, so the small
// thread-local storage is done here (app.rpc.ThreadLocalStorage, as gRPC's ThreadLocalContextStorage does it).
package app.rpc;

public class CallContext {
    /** The context with no values, current when no other is. */
    public static final CallContext ROOT = new CallContext();

    /** Makes sure the storage is set up; the thread-local storage needs no set-up. */
    public static ThreadLocal<CallContext> storage() {
        return ThreadLocalStorage.LOCAL;
    }

    /** The context current on this thread (ROOT when none is). */
    public static CallContext current() {
        CallContext current = ThreadLocalStorage.LOCAL.get();
        return current == null ? ROOT : current;
    }

    /** Ends this context's turn as the current one: toRestore becomes current again (ROOT is kept as "none"). */
    public void detach(CallContext toRestore) {
        if (current() != this) {
            java.util.logging.Logger.getLogger(CallContext.class.getName()).severe("Context was not attached when detaching");
        }
        ThreadLocalStorage.LOCAL.set(toRestore == ROOT ? null : toRestore);
    }
}
