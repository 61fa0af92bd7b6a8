// Stands in for Play-services measurement's app metadata component (not served): the app id, a component initialized
// once through the first commit's ConfiguredInitializer.
package app.measurement;

public class AppMetadata extends ConfiguredInitializer {
    public final String appId;

    public AppMetadata(MeasurementCore core, String appId) {
        super(core);
        this.appId = appId;
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
