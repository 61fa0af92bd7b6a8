// Stands in for Play-services measurement's AppMeasurementSdk (not served): the SDK object the analytics connector
// holds (app.components.KeywordCollector's `settings`, app.connector.ConnectorImpl's `sdk`), with the
// data-collection flag the connector's change handler sets.
package app.config;

public class Settings {
    public Boolean dataCollectionEnabled;
}
