// Stand-in for Play services measurement's local database (not served) under the name the R8-merged code
// uses: the "queue" table of bundles waiting for upload, with their retry counts.
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class QueueDatabase extends SQLiteOpenHelper {
    private final LogOutput logger;

    public QueueDatabase(Context context, LogOutput logger) {
        super(context, "google_app_measurement_local.db", null, 1);
        this.logger = logger;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE queue (app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LogOutput getLogger() {
        return logger;
    }

    public void assertWorkerThread() {
    }

    public void assertReady() {
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public void incrementRetryCounts(List<Long> rowIds) {
        if (rowIds == null) {
            return;
        }
        for (Long rowId : rowIds) {
            getWritableDatabase().execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }
}
