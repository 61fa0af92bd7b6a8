// Stands in for Play-services measurement's config (not served; an app.measurement.MeasurementConfig): isFlagEnabled
// gives a flag's value for an app, its default since the stand-in fetches no server config.
package app.measurement;

public class Config extends MeasurementConfig {
    public boolean isFlagEnabled(String appId, ConfigFlags.Flag flag) {
        return flag.defaultValue;
    }
}
