// Stands in for WorkManager's androidx.work.Logger under the name app.tasks.TaskRunnable (kinds 4-5) uses; it hands on
// to the real Logger.get(). debug() is the call whose tag and text R8 folded away.
package app.diagnostics;

import androidx.work.Logger;

public final class SqlQueryFactory {
    private static final SqlQueryFactory INSTANCE = new SqlQueryFactory();

    private SqlQueryFactory() {
    }

    public static SqlQueryFactory get() {
        return INSTANCE;
    }

    public void debug() {
        Logger.get().debug("WM-WorkerWrapper", "Starting work");
    }

    public void error(String tag, String message) {
        Logger.get().error(tag, message);
    }

    public void warning(String tag, String message, Throwable cause) {
        Logger.get().warning(tag, message, cause);
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        Logger.get().error(tag, message, cause);
    }
}
