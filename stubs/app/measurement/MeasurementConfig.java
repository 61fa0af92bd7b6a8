// Stands in for Play-services measurement's config (not served) as app.tasks.TaskRunnable (kind 10) asks it for a
// flag: the flag's default, since the stand-in fetches no server config (app.measurement.Config is the same config).
package app.measurement;

public class MeasurementConfig {
    public boolean isEnabled(String appId, ConfigFlags.Flag flag) {
        return flag.defaultValue;
    }
}
