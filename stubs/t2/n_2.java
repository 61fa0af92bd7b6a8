// Stands in for the Play-services measurement log (not served) as the merged install-referrer reporter in
// app.ui.toolbar.TypedDelegate writes it: it is app.measurement.MeasurementLog (and so app.measurement.Logger) under
// these names: i = the error channel, f = a second error channel, l = the warning channel; e = log, h = log with a
// value.
package t2;

import android.util.Log;

public final class n_2 extends app.measurement.MeasurementLog {
    public static final class Channel extends app.measurement.MeasurementLog.Channel {
        Channel(int priority) {
            super(priority);
        }

        public void e(String message) {
            log(message);
        }

        public void h(Object value, String message) {
            logWith(value, message);
        }
    }

    public final Channel f;
    public final Channel i;
    public final Channel l;

    public n_2() {
        this(new Channel(Log.ERROR), new Channel(Log.ERROR), new Channel(Log.WARN), new Channel(Log.WARN),
                new Channel(Log.DEBUG), new Channel(Log.VERBOSE));
    }

    private n_2(Channel f, Channel error, Channel warn, Channel notice, Channel debug, Channel trace) {
        super(error, warn, notice, debug, trace);
        this.f = f;
        this.i = error;
        this.l = warn;
    }
}
