// Stands in for the Play-services measurement log (not served) as the merged install-referrer reporter in
// app.ui.toolbar.TypedDelegate writes it: f/i = error channels, l = warning channel; e = log, h = log with a value.
package t2;

import android.util.Log;

public final class n_2 {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void e(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void h(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }

    public final Channel f = new Channel(Log.ERROR);
    public final Channel i = new Channel(Log.ERROR);
    public final Channel l = new Channel(Log.WARN);
}
