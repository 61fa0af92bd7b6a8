// Stands in for Firebase's AnalyticsConnector interface (firebase-analytics, not served).
package app.analytics;

public interface EventHub {
}
