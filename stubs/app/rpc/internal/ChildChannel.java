// Stands in for gRPC's internal child channel (ManagedChannelImpl's subchannel/OobChannel) as app.tasks.TaskRunnable
// (kind 25) shuts it down: the reference to the parent channel (an app.rpc.internal.CacheEntry) and the status its
// transports are shut down with.
package app.rpc.internal;

import io.grpc.Status;

public class ChildChannel {
    public static final Status SHUTDOWN_STATUS = Status.UNAVAILABLE.withDescription("Channel shutdownNow invoked");

    /** Holds the parent channel. */
    public static final class ChannelRef {
        public volatile Object value;
    }

    public final ChannelRef channelRef = new ChannelRef();

    public ChildChannel(CacheEntry parent) {
        channelRef.value = parent;
        synchronized (parent.childTracker.lock) {
            parent.childTracker.children.add(this);
        }
    }
}
