// Stands in for the library static that app.tasks.TaskRunnable's kinds 19-20 read before the bodies R8 lost
// (`throw null`); nothing identifies it further.
package app.stats;

public final class StatsHolder {
    public static int COUNT;

    private StatsHolder() {
    }
}
