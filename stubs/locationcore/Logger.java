// Stand-in for the AMap location SDK's log helper (not served) under the name the shrunk code uses: the
// SDK's info record and error logging to the Android log.
package locationcore;

import android.util.Log;

public final class Logger {
    private static final SdkInfo INFO = new SdkInfo("loc", "6.4.9");

    private Logger() {
    }

    public static SdkInfo sdkInfo() {
        return INFO;
    }

    public static void logThrowable(String className, String method, Throwable e) {
        Log.e("AMapLocation", className + "." + method, e);
    }
}
