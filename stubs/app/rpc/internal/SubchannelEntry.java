// Stands in for gRPC InternalSubchannel's transport entry as app.tasks.TaskRunnable (kind 25) shuts it down: the real
// io.grpc.internal.ManagedClientTransport.
package app.rpc.internal;

import io.grpc.internal.ManagedClientTransport;

public class SubchannelEntry {
    public final ManagedClientTransport transport;

    public SubchannelEntry(ManagedClientTransport transport) {
        this.transport = transport;
    }
}
