// Stands in for two R8-merged helpers as app.tasks.TaskRunnable uses them: consume is Kotlin's Intrinsics null check
// on a value whose result R8 dropped (kinds 19-20); the SUBTYPE_ constants are datatransport's
// NetworkConnectionInfo.MobileSubtype numbers (kind 8 keeps a mobile subtype only when it is a known one).
package app.common;

public final class Support {
    public static final int SUBTYPE_GPRS = 1;
    public static final int SUBTYPE_EDGE = 2;
    public static final int SUBTYPE_UMTS = 3;
    public static final int SUBTYPE_CDMA = 4;
    public static final int SUBTYPE_EVDO_0 = 5;
    public static final int SUBTYPE_EVDO_A = 6;
    public static final int SUBTYPE_RTT = 7;
    public static final int SUBTYPE_HSDPA = 8;
    public static final int SUBTYPE_HSUPA = 9;
    public static final int SUBTYPE_HSPA = 10;
    public static final int SUBTYPE_IDEN = 11;
    public static final int SUBTYPE_EVDO_B = 12;
    public static final int SUBTYPE_LTE = 13;
    public static final int SUBTYPE_EHRPD = 14;
    public static final int SUBTYPE_HSPAP = 15;
    public static final int SUBTYPE_GSM = 16;
    public static final int SUBTYPE_TD_SCDMA = 17;
    public static final int SUBTYPE_IWLAN = 18;
    public static final int SUBTYPE_LTE_CA = 19;
    public static final int SUBTYPE_COMBINED = 100;

    private Support() {
    }

    public static void consume(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
