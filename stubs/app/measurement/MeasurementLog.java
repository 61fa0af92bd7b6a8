// Stands in for the Play-services measurement log (not served) as app.tasks.TaskRunnable writes it: it is
// app.measurement.Logger (t2.n_2 is the same log under other names and extends this), with channels by level, each
// writing to android.util.Log; traceChannel, debugChannel and warnChannel are Logger's verbose, debug and warning
// channels.
package app.measurement;

import android.util.Log;

public class MeasurementLog extends Logger {
    public static class Channel extends Logger.Channel {
        protected Channel(int priority) {
            super(priority);
        }

        public void logWith(Object value, String message) {
            logValue(value, message);
        }
    }

    public final Channel errorChannel;
    public final Channel warnChannel;
    public final Channel noticeChannel;
    public final Channel debugChannel;
    public final Channel traceChannel;

    public MeasurementLog() {
        this(new Channel(Log.ERROR), new Channel(Log.WARN), new Channel(Log.WARN), new Channel(Log.DEBUG),
                new Channel(Log.VERBOSE));
    }

    /** For t2.n_2, whose channels of the same levels are these. */
    protected MeasurementLog(Channel errorChannel, Channel warnChannel, Channel noticeChannel, Channel debugChannel,
            Channel traceChannel) {
        super(traceChannel, debugChannel, warnChannel);
        this.errorChannel = errorChannel;
        this.warnChannel = warnChannel;
        this.noticeChannel = noticeChannel;
        this.debugChannel = debugChannel;
        this.traceChannel = traceChannel;
    }

    public static LoggedValue appIdValue(String appId) {
        return appId == null ? null : new LoggedValue(appId);
    }
}
