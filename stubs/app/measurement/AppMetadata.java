// Stands in for Play-services measurement's app metadata (not served): the app metadata component, a component
// initialized once through the first commit's ConfiguredInitializer; and, built with all its values, the app metadata
// parcel the service handles events with (app.tasks.TaskRunnable kinds 10-12), which belongs to no running core and so
// gets a detached one.
package app.measurement;

public class AppMetadata extends ConfiguredInitializer {
    public final String appId;
    public String gmpAppId;
    public String appVersion;
    public long versionCode;
    public String installerName;
    public long sdkVersion;
    public long certificateHash;
    public String firebaseInstanceId;
    public boolean healthMonitor;
    public boolean firstOpen;
    public boolean measurementEnabled = true;
    public String instanceId;
    public long lastBundleTime;
    public int appVersionInt;
    public long dynamiteVersion;
    public boolean adIdEnabled;
    public boolean ssaidCollectionEnabled;
    public String consentState;

    public AppMetadata(MeasurementCore core, String appId) {
        super(core);
        this.appId = appId;
    }

    public AppMetadata(String appId, String gmpAppId, String appVersion, long versionCode, String installerName,
            long sdkVersion, long certificateHash, String firebaseInstanceId, boolean healthMonitor, boolean firstOpen,
            boolean measurementEnabled, String instanceId, long lastBundleTime, int appVersionInt, long dynamiteVersion,
            boolean adIdEnabled, boolean ssaidCollectionEnabled, String consentState) {
        super(new MeasurementCore(appId));
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.versionCode = versionCode;
        this.installerName = installerName;
        this.sdkVersion = sdkVersion;
        this.certificateHash = certificateHash;
        this.firebaseInstanceId = firebaseInstanceId;
        this.healthMonitor = healthMonitor;
        this.firstOpen = firstOpen;
        this.measurementEnabled = measurementEnabled;
        this.instanceId = instanceId;
        this.lastBundleTime = lastBundleTime;
        this.appVersionInt = appVersionInt;
        this.dynamiteVersion = dynamiteVersion;
        this.adIdEnabled = adIdEnabled;
        this.ssaidCollectionEnabled = ssaidCollectionEnabled;
        this.consentState = consentState;
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
