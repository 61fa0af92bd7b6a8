// Stands in for gRPC's io.grpc.internal.ClientTransport with the argument order app.tasks.TaskRunnable (kind 21) calls
// newStream in; it hands on to the real transport.
package app.rpc.internal;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientTransport;

public class ClientTransportHandle {
    public final ClientTransport transport;

    public ClientTransportHandle(ClientTransport transport) {
        this.transport = transport;
    }

    public StreamHandle newStream(CallOptions callOptions, Metadata headers, MethodDescriptor<?, ?> method) {
        return new StreamHandle(transport.newStream(method, headers, callOptions, new ClientStreamTracer[0]));
    }
}
