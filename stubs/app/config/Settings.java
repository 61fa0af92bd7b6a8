// Stands in for Play-services measurement's AppMeasurementSdk (not served), which the analytics connector's keyword
// collector (app.components.KeywordCollector) keeps as its `settings` field; the collector calls nothing on it.
package app.config;

public class Settings {
}
