// Stands in for Firebase Analytics' AnalyticsConnector.AnalyticsConnectorHandle (firebase-analytics isn't served):
// the handle a registered connector listener gets back; app.components.IndexedSink implements it.
package app.analytics;

public interface ConnectorHandle {
}
