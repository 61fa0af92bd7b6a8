// Stand-in for the AMap location SDK's privacy-consent record (not served) under the name the shrunk
// code uses: whether the privacy policy was shown (showState) and contains the SDK (agreeState), 3
// meaning yes, kept in the SharedPreferences file and keys that app.core.PrivacyState reads, so the
// client's compliance check sees what was recorded here.
package locationcore;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentState {
    public static final String PREFS = "amap_privacy";
    public static boolean loaded;
    public static int showState;
    public static int agreeState;
    public static String sdkVersion;
    public static String sdkProduct;
    public static long recordTime;
    public static long changeTime;

    private ConsentState() {
    }

    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        showState = prefs.getInt("privacyShow", 1);
        agreeState = prefs.getInt("privacyInfo", 1);
        sdkVersion = prefs.getString("show2SDKVer", null);
        sdkProduct = prefs.getString("show2SDK", null);
        recordTime = prefs.getLong("showTime", 0L);
        changeTime = prefs.getLong("updateTime", 0L);
    }

    public static void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("privacyShow", showState)
                .putInt("privacyInfo", agreeState)
                .putString("show2SDKVer", sdkVersion)
                .putString("show2SDK", sdkProduct)
                .putLong("showTime", recordTime)
                .putLong("updateTime", changeTime)
                .apply();
    }
}
