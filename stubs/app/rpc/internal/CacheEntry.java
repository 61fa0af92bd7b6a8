// Stands in for the parts of gRPC's ManagedChannelImpl (private internals of grpc-core) that app.tasks.TaskRunnable
// (kinds 23-25: LbHelperImpl.updateBalancingState, NameResolverListener.onResult, subchannel shutdown) reads: the
// active load-balancer helper, the current picker and the delayed transport that holds it, the connectivity state,
// the pending resolver retry, the service-config parser, the log id and the tracker of child channels.
package app.rpc.internal;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;
import java.util.Map;
import java.util.logging.Logger;

public class CacheEntry {
    public static final Logger LOGGER = Logger.getLogger("io.grpc.internal.ManagedChannelImpl");

    /** The delayed transport's hold on the picker: new calls wait on it until one is set. */
    public static final class PickerHolder {
        public volatile LoadBalancer.SubchannelPicker picker;

        public void setPicker(LoadBalancer.SubchannelPicker picker) {
            this.picker = picker;
        }
    }

    /** The channel's connectivity state (gRPC's package-private ConnectivityStateManager). */
    public static final class StateManager {
        public volatile ConnectivityState state = ConnectivityState.IDLE;

        public void setState(ConnectivityState state) {
            if (state == null) {
                throw new NullPointerException("newState");
            }
            if (this.state != state && this.state != ConnectivityState.SHUTDOWN) {
                this.state = state;
            }
        }
    }

    /** Parses a resolver's service config; the channel keeps the last one parsed. */
    public static class ConfigParser {
        public Map<String, ?> lastConfig;

        public void parse(Map<String, ?> config) {
            this.lastConfig = config;
        }
    }

    public final String logId;
    public ChannelHelper activeHelper;
    public LoadBalancer.SubchannelPicker picker;
    public final PickerHolder pickerHolder = new PickerHolder();
    public final StateManager stateManager = new StateManager();
    public Object retryTask;
    public ConfigParser configParser = new ConfigParser();
    public final ChildTracker childTracker = new ChildTracker();

    public CacheEntry(String logId) {
        this.logId = logId;
    }
}
