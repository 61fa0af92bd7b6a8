// Stands in for Play-services measurement's on-event listener registry (not served; app.render.ModeHandler registers
// the "fiam" listener there): the registered listeners, access/ready checks, and its log.
package app.measurement;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventListenerRegistry {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
    private final MeasurementLogView log = new MeasurementLogView();

    public static class MeasurementLogView {
        public final Logger.Channel warning = new Logger().warningLog;
    }

    public void verifyAccess() {
    }

    public void verifyReady() {
    }

    public MeasurementLogView logger() {
        return log;
    }
}
