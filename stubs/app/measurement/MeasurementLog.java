// Stands in for the Play-services measurement log (not served; t2.n_2 is the same log under other names) as
// app.tasks.TaskRunnable writes it: channels by level, each writing to android.util.Log.
package app.measurement;

import android.util.Log;

public class MeasurementLog {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }

    public final Channel errorChannel = new Channel(Log.ERROR);
    public final Channel warnChannel = new Channel(Log.WARN);
    public final Channel noticeChannel = new Channel(Log.WARN);
    public final Channel debugChannel = new Channel(Log.DEBUG);
    public final Channel traceChannel = new Channel(Log.VERBOSE);

    public static LoggedValue appIdValue(String appId) {
        return appId == null ? null : new LoggedValue(appId);
    }
}
