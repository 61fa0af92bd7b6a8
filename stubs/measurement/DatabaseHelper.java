// Stand-in for Play services measurement's database helper (gms measurement is not served): the
// warning and error logs app.util.AppUtils (ensureTable, restrictDatabasePermissions) writes to.
package measurement;

import android.util.Log;

import diagnostics.LogWriter;

public class DatabaseHelper {
    public final LogWriter warnLog = new LogWriter(Log.WARN);
    public final LogWriter errorLog = new LogWriter(Log.ERROR);
}
