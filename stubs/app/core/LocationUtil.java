// Stand-in for the AMap location SDK's helpers (not served) under the name the shrunk code uses: the SDK
// info record, the API key from the manifest's meta-data and error logging.
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class LocationUtil {
    private static final SdkInfo INFO = new SdkInfo();

    private LocationUtil() {
    }

    public static SdkInfo getSdkInfo() {
        return INFO;
    }

    /** The AMap key in the manifest's meta-data "com.amap.api.v2.apikey", or null. */
    public static String getApiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("com.amap.api.v2.apikey");
        } catch (Exception e) {
            return null;
        }
    }

    public static void logError(String className, String method, Throwable e) {
        Log.e("AMapLocation", className + "." + method, e);
    }
}
