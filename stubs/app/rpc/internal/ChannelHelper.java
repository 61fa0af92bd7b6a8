// Stands in for gRPC ManagedChannelImpl's private LbHelperImpl as app.tasks.TaskRunnable (kinds 23-24) reads it: the
// channel it helps and its load balancer; handleAddresses hands resolved addresses on to the real io.grpc.LoadBalancer.
package app.rpc.internal;

import app.rpc.ResolvedAttributes;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import java.util.List;

public class ChannelHelper {
    /** The helper's load balancer, fed with resolved addresses. */
    public static final class Balancer {
        public final LoadBalancer loadBalancer;

        public Balancer(LoadBalancer loadBalancer) {
            this.loadBalancer = loadBalancer;
        }

        public void handleAddresses(List<EquivalentAddressGroup> addresses, ResolvedAttributes attributes) {
            loadBalancer.handleResolvedAddresses(LoadBalancer.ResolvedAddresses.newBuilder()
                    .setAddresses(addresses).setAttributes(attributes.toAttributes()).build());
        }
    }

    public final CacheEntry channel;
    public final Balancer balancer;

    public ChannelHelper(CacheEntry channel, LoadBalancer loadBalancer) {
        this.channel = channel;
        this.balancer = new Balancer(loadBalancer);
    }
}
