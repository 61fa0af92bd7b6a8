// Stand-in for Play services measurement's logger (not served) under the name the R8-merged code uses: a
// verbose and an error channel, both to the Android log.
package analytics;

import android.util.Log;

public class LogOutput {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);
    public boolean ready = true;

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logWithValue(Object value, String message) {
            Log.println(priority, "FA", message + ", " + value);
        }

        public void logWithValues(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }
}
