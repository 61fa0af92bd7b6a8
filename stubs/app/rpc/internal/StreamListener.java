// Stands in for gRPC's io.grpc.internal.ClientStreamListener.closed as app.tasks.TaskRunnable (kind 22) calls it.
package app.rpc.internal;

import io.grpc.Metadata;
import io.grpc.Status;

public interface StreamListener {
    void onClosed(Status status, Metadata trailers);
}
