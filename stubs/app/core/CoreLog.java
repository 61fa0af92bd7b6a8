// Stand-in for the AMap core SDK's error log (AMap is not served): it logs what it gets.
package app.core;

import android.util.Log;

public final class CoreLog {
    private CoreLog() {
    }

    public static void error(String className, String method, Throwable error) {
        Log.w("CoreLog", className + "." + method, error);
    }
}
