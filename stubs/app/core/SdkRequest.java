// Stand-in for the AMap core SDK's SDKInfo (AMap is not served): what app.core.RequestBuilder fills.
package app.core;

public class SdkRequest {
    public String appId;
    public String appVersion;
    public String channel;
    public int version;
    public String sdkType;
    public String[] packages;
    public String encodedAppVersion;
    public String encodedChannel;
    public String encodedPackages;
    public String encodedSdkType;
}
