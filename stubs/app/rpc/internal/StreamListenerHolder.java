// Stands in for the gRPC stream (e.g. DelayedStream / RetriableStream) that holds the listener app.tasks.TaskRunnable
// (kind 22) reports a close to.
package app.rpc.internal;

public class StreamListenerHolder {
    public final StreamListener listener;

    public StreamListenerHolder(StreamListener listener) {
        this.listener = listener;
    }
}
