// Stands in for datatransport's DefaultScheduler (transport-runtime, not served) as app.tasks.TaskRunnable (kind 8)
// and app.ui.toolbar.DeferredTask (kind 20) use it: the backends by name, the executor events are stored on, and the
// event store (kept in memory here, by transport target).
package app.transport.scheduler;

import app.transport.backend.BackendHandle;
import app.transport.model.EventPayload;
import app.transport.model.TransportTarget;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("com.google.android.datatransport.runtime.scheduling.DefaultScheduler");

    public final Map<String, BackendHandle> backends = new HashMap<>();
    public final Executor executor;
    public final Map<TransportTarget, List<EventPayload>> stored = new HashMap<>();

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }

    public synchronized void persist(TransportTarget target, EventPayload event) {
        List<EventPayload> events = stored.get(target);
        if (events == null) {
            events = new ArrayList<>();
            stored.put(target, events);
        }
        events.add(event);
    }
}
