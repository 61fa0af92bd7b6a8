// Stand-in for the AMap location SDK's info holder (AMap is not served): only the members the app uses
// (app.core.ServiceBridge sets nickName; AppHelper's location part reads the name and version).
package app.core;

public class SdkInfo {
    /** The nick name last handed to the service. */
    public static String nickName;

    public String version = "6.4.9";

    public String getName() {
        return "loc";
    }
}
