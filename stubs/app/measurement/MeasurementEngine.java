// Stands in for the Play-services measurement service's engine (not served) as app.tasks.TaskRunnable (kinds 10-11)
// hands events to it: its core and log, the store of app records, the app-version check, and the events it handled
// (kept in handledEvents with the metadata they came with).
package app.measurement;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementEngine {
    /** App records by app id. */
    public static final class Store {
        public final Map<String, AppRecord> records = new HashMap<>();

        public AppRecord getAppRecord(String appId) {
            return records.get(appId);
        }
    }

    public final MeasurementCore core;
    private final Store store = new Store();
    public final List<Pair<EventParcel, AppMetadata>> handledEvents = new ArrayList<>();
    public boolean prepared;

    public MeasurementEngine(MeasurementCore core) {
        this.core = core;
    }

    public MeasurementLog getLog() {
        return core.log;
    }

    public Store getStore() {
        return store;
    }

    /** Makes sure the engine is set up before work (the service's checkOnWorkerThread + initialize). */
    public void prepare() {
        core.worker.checkOnWorkerThread();
        prepared = true;
    }

    public void handleEvent(EventParcel event, AppMetadata metadata) {
        handledEvents.add(new Pair<>(event, metadata));
    }

    /**
     * Whether the installed package's version name is the record's: null when the package can't be found (or there
     * is no context to look in).
     */
    public Boolean isVersionMatching(AppRecord record) {
        if (core.context == null) {
            return null;
        }
        try {
            PackageInfo info = core.context.getPackageManager().getPackageInfo(record.appId, 0);
            return record.getAppVersion() != null && record.getAppVersion().equals(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
