// Stands in for Firebase's EventBus (firebase-components 17.1.5 is in the pom, but its EventBus is package-private),
// the Subscriber the container hands out: subscribe(executor, handler) registers a handler for the
// data-collection-default change event (app.components.InstanceProvider); publish hands an event to every handler on its executor.
package app.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements app.events.Subscriber {
    public interface Handler {
        void handle(Object event);
    }

    private final Map<Handler, Executor> handlers = new ConcurrentHashMap<>();

    public void subscribe(Executor executor, Handler handler) {
        handlers.put(handler, executor);
    }

    public void publish(Object event) {
        for (Map.Entry<Handler, Executor> e : handlers.entrySet()) {
            Handler handler = e.getKey();
            e.getValue().execute(() -> handler.handle(event));
        }
    }
}
