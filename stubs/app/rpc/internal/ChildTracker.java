// Stands in for the set of live child (out-of-band/subchannel) channels gRPC's ManagedChannelImpl keeps under its lock,
// as app.tasks.TaskRunnable (kind 25) removes a shut-down child from it.
package app.rpc.internal;

import java.util.HashSet;
import java.util.Set;

public class ChildTracker {
    public final Object lock = new Object();
    public Set<ChildChannel> children = new HashSet<>();
}
