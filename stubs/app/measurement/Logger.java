// Stands in for Play-services measurement's log (not served; t2.n_2 is the same log under the install-referrer
// reporter's names): channels by level, each writing to android.util.Log.
package app.measurement;

import android.util.Log;

public class Logger {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }

    public final Channel verboseLog = new Channel(Log.VERBOSE);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel warningLog = new Channel(Log.WARN);
}
