// Stands in for Firebase In-App Messaging's TestDeviceHelper (not served): whether this is a test device and whether
// the app was freshly installed (app.render.ModeHandler decides from them whether to force a fetch).
package app.messaging;

public class DeviceInfo {
    public boolean testDevice;
    public boolean freshInstall = true;
}
