// Stands in for Firebase's AnalyticsConnectorImpl (firebase-analytics, not served): the one shared connector
// (instance) over the measurement SDK, built by app.components.InstanceProvider.
package app.connector;

public class ConnectorImpl {
    public static volatile ConnectorImpl instance;

    public final app.config.Settings sdk;

    public ConnectorImpl(app.config.Settings sdk) {
        this.sdk = sdk;
    }
}
