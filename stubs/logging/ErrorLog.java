// Stand-in for the AMap core SDK's error log (AMap is not served): it logs what it gets.
package logging;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String className, String method, Throwable error) {
        Log.w("ErrorLog", className + "." + method, error);
    }
}
