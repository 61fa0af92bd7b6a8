// Stand-in for Play services measurement's upload scheduler (not served) under the name the R8-merged code
// uses: the rows of the upload in flight, the schedule and the upload state. Without the measurement
// backend there is nothing further to upload.
package analytics;

import android.content.Context;

import java.util.ArrayList;

public class UploadManager {
    public final AnalyticsService service;
    public final NetworkMonitor network;
    private final QueueDatabase database;
    public ArrayList pendingRowIds;
    public ArrayList retriedRowIds;
    public long scheduledTime = -1L;
    public long uploadDisabledTime;
    public boolean uploading;

    public UploadManager(Context context, AnalyticsService service) {
        this.service = service;
        this.network = new NetworkMonitor(context);
        this.database = new QueueDatabase(context, service.logger);
    }

    public static void ensureInitialized(NetworkMonitor network) {
        if (network == null || !network.initialized) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public QueueDatabase getDatabase() {
        return database;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public void updateSchedule() {
    }

    public boolean hasPendingUploads() {
        return false;
    }

    public void uploadData() {
    }

    public void finishUpload() {
    }
}
