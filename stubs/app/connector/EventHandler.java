// Stands in for the analytics connector's data-collection-default change handler (firebase-analytics, not served):
// hands the new default (a Boolean event) on to the shared connector's SDK.
package app.connector;

import app.runtime.EventBus;

public final class EventHandler implements EventBus.Handler {
    public static final EventHandler INSTANCE = new EventHandler();

    @Override
    public void handle(Object event) {
        ConnectorImpl connector = ConnectorImpl.instance;
        if (connector != null && event instanceof Boolean) {
            connector.sdk.dataCollectionEnabled = (Boolean) event;
        }
    }
}
