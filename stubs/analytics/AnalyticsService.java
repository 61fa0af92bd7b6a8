// Stand-in for Play services measurement's service holder (not served) under the name the R8-merged code
// uses: its preferences, logger and flags, with the readiness checks.
package analytics;

public class AnalyticsService {
    public final UploadPrefs prefs = new UploadPrefs();
    public final LogOutput logger = new LogOutput();
    public final FeatureFlags config = new FeatureFlags();

    public static void checkPrefsReady(UploadPrefs prefs) {
        if (prefs == null || !prefs.ready) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void checkLoggerReady(LogOutput logger) {
        if (logger == null || !logger.ready) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
