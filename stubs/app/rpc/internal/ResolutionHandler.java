// Stands in for gRPC ManagedChannelImpl's private NameResolverListener as app.tasks.TaskRunnable (kind 24) reads it:
// the helper that was active when resolution started and the channel.
package app.rpc.internal;

public class ResolutionHandler {
    public final ChannelHelper helper;
    public final CacheEntry channel;

    public ResolutionHandler(ChannelHelper helper, CacheEntry channel) {
        this.helper = helper;
        this.channel = channel;
    }
}
