// Stands in for Play-services measurement's log (not served): channels by level, each writing to android.util.Log.
// This is the one log implementation: app.measurement.MeasurementLog (the same log under app.tasks.TaskRunnable's
// names) and t2.n_2 (under the install-referrer reporter's names) extend it, and their channels are these channels.
package app.measurement;

import android.util.Log;

public class Logger {
    public static class Channel {
        private final int priority;

        protected Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }

    public final Channel verboseLog;
    public final Channel debugLog;
    public final Channel warningLog;

    public Logger() {
        this(new Channel(Log.VERBOSE), new Channel(Log.DEBUG), new Channel(Log.WARN));
    }

    /** For the subclasses, whose channels of the same levels are these. */
    protected Logger(Channel verboseLog, Channel debugLog, Channel warningLog) {
        this.verboseLog = verboseLog;
        this.debugLog = debugLog;
        this.warningLog = warningLog;
    }
}
