/* Stand-in for the BeiZi ad SDK (not served): init only records that the SDK was started; no ad is ever fetched. */
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private static String appId;

    private BeiZis() {
    }

    public static void init(Context context, String id, BeiZiCustomController controller) {
        appId = id;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
