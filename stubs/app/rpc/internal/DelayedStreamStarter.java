// Stands in for gRPC DelayedClientTransport's PendingStream (package-private in grpc-core) as app.tasks.TaskRunnable
// (kind 21) starts it: the call context and arguments it was created with, and the real stream once one is made.
package app.rpc.internal;

import app.rpc.CallContext;

public class DelayedStreamStarter {
    public final CallContext context;
    public final StreamArgs args;
    public StreamHandle stream;

    public DelayedStreamStarter(CallContext context, StreamArgs args) {
        this.context = context;
        this.args = args;
    }

    public void setStream(StreamHandle stream) {
        this.stream = stream;
    }
}
