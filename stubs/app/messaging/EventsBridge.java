// Stands in for Firebase In-App Messaging's AnalyticsEventsManager (not served): the analytics connector it
// listens on, and the handle of its registered "fiam" listener (app.render.ModeHandler.attachListener).
package app.messaging;

public class EventsBridge {
    public final app.analytics.EventHub eventHub;
    public app.holder.ConfigStore configStore;

    public EventsBridge(app.analytics.EventHub eventHub) {
        this.eventHub = eventHub;
    }
}
