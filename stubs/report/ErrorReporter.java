// Stand-in for the AMap core SDK's error reporter (AMap is not served): it logs what it gets.
package report;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String className, String method, Throwable error) {
        Log.w("ErrorReporter", className + "." + method, error);
    }
}
