// Stand-in for the AMap location SDK's privacy record (com.amap.api:location is not served) under the
// name the shrunk code uses. States: 1 unknown, 2 no, 3 yes; privacyShow = the policy was shown,
// privacyInfo = it names the SDK, privacyAgree = the user agreed; kept in SharedPreferences. LocationActivity
// records the consent here and AppHelper's compliance check reads it.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivacyState {
    static final String PREFS = "amap_privacy";
    public static boolean loaded;
    public static int privacyShow = 1;
    public static int privacyInfo = 1;
    public static int privacyAgree = 1;
    public static long showTime;
    public static long agreeTime;
    public static String show2Sdk;
    public static String show2SdkVersion;
    public static String agree2Sdk;
    public static String agree2SdkVersion;
    public static long updateTime;
    public static long reportedTime;
    public static boolean pendingReport;

    private PrivacyState() {
    }

    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        privacyShow = prefs.getInt("privacyShow", 1);
        privacyInfo = prefs.getInt("privacyInfo", 1);
        privacyAgree = prefs.getInt("privacyAgree", 1);
        showTime = prefs.getLong("showTime", 0L);
        agreeTime = prefs.getLong("agreeTime", 0L);
        show2Sdk = prefs.getString("show2SDK", null);
        show2SdkVersion = prefs.getString("show2SDKVer", null);
        agree2Sdk = prefs.getString("agree2SDK", null);
        agree2SdkVersion = prefs.getString("agree2SDKVer", null);
        updateTime = prefs.getLong("updateTime", 0L);
        reportedTime = prefs.getLong("reportedTime", 0L);
        pendingReport = prefs.getBoolean("pendingReport", false);
    }

    public static void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("privacyShow", privacyShow)
                .putInt("privacyInfo", privacyInfo)
                .putInt("privacyAgree", privacyAgree)
                .putLong("showTime", showTime)
                .putLong("agreeTime", agreeTime)
                .putString("show2SDK", show2Sdk)
                .putString("show2SDKVer", show2SdkVersion)
                .putString("agree2SDK", agree2Sdk)
                .putString("agree2SDKVer", agree2SdkVersion)
                .putLong("updateTime", updateTime)
                .putLong("reportedTime", reportedTime)
                .putBoolean("pendingReport", pendingReport)
                .apply();
    }
}
