// Stand-in for Play services measurement's log channel (gms measurement is not served): one
// priority level of the measurement log, written to android.util.Log (used by app.util.AppUtils).
package diagnostics;

import android.util.Log;

public class LogWriter {
    private final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void write(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void writeWithArg(Object arg, String message) {
        write(message + ": " + arg);
    }

    public void writeWithArgs(Object arg1, Object arg2, String message) {
        write(message + ": " + arg1 + ", " + arg2);
    }
}
