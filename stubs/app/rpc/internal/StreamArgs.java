// Stands in for gRPC's PickSubchannelArgs as DelayedClientTransport.PendingStream keeps it (app.tasks.TaskRunnable
// kind 21): the call options, headers and method of the stream waiting for a transport.
package app.rpc.internal;

import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public class StreamArgs {
    public final CallOptions callOptions;
    public final Metadata headers;
    public final MethodDescriptor<?, ?> method;

    public StreamArgs(CallOptions callOptions, Metadata headers, MethodDescriptor<?, ?> method) {
        this.callOptions = callOptions;
        this.headers = headers;
        this.method = method;
    }
}
