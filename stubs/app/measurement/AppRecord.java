// Stands in for Play-services measurement's stored app record (not served) as app.tasks.TaskRunnable (kind 11) rebuilds
// an app.measurement.AppMetadata from it.
package app.measurement;

public class AppRecord {
    public final String appId;
    public String gmpAppId;
    public String appVersion;
    public long versionCode;
    public String installerName;
    public long sdkVersion;
    public long certificateHash;
    public boolean healthMonitor;
    public boolean measurementEnabled = true;
    public String instanceId;
    public long dynamiteVersion;
    public boolean adIdEnabled = true;
    public String consentState;

    public AppRecord(String appId) {
        this.appId = appId;
    }

    public String getGmpAppId() { return gmpAppId; }
    public String getAppVersion() { return appVersion; }
    public long getVersionCode() { return versionCode; }
    public String getInstallerName() { return installerName; }
    public long getSdkVersion() { return sdkVersion; }
    public long getCertificateHash() { return certificateHash; }
    public boolean getHealthMonitor() { return healthMonitor; }
    public boolean isMeasurementEnabled() { return measurementEnabled; }
    public String getInstanceId() { return instanceId; }
    public long getDynamiteVersion() { return dynamiteVersion; }
    public boolean isAdIdEnabled() { return adIdEnabled; }
    public String getConsentState() { return consentState; }
}
