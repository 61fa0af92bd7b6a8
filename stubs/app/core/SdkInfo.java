// Stand-in for the AMap location SDK's info holder (AMap is not served): only the member
// app.core.ServiceBridge sets.
package app.core;

public class SdkInfo {
    /** The nick name last handed to the service. */
    public static String nickName;
}
