// Stands in for gRPC's io.grpc.internal.ClientStream under the name app.tasks.TaskRunnable (kind 21) uses: the real
// stream a transport created.
package app.rpc.internal;

import io.grpc.internal.ClientStream;

public class StreamHandle {
    public final ClientStream stream;

    public StreamHandle(ClientStream stream) {
        this.stream = stream;
    }
}
