// Stands in for Firebase's AnalyticsConnectorImpl as app.render.ModeHandler.attachListener reads it: the listeners
// registered by origin ("fiam"), and the measurement whose service keeps the event-listener registry.
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

public class DefaultEventHub implements EventHub {
    public static class Service {
        public final app.measurement.EventListenerRegistry eventRegistry = new app.measurement.EventListenerRegistry();
    }

    public static class Measurement {
        public final Service service = new Service();
    }

    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public final Measurement measurement = new Measurement();
}
