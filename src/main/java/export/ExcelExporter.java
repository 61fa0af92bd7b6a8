package export;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes tables to .xls files (Apache POI HSSF) in the app's files dir.
 * General use: {@link #write}(context, file name, sheet name, header row, rows, password) returns the File.
 * Database use (ledger, weight, location): set dbPath (or databasePath), query, sheetName, fileName and
 * optionally password, then {@link #export}: the query's column names form the header row, its rows
 * the data; the work runs on a background thread and the listener hears back on the main thread.
 */
public final class ExcelExporter {
    /** Result of {@link #export}. */
    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }

    public final Context context;
    public String dbPath;
    /** The same as dbPath, under the name the weight and location screens use. */
    public String databasePath;
    public String query;
    public String sheetName = "Sheet1";
    /** Workbook password; null or empty writes an unprotected file. */
    public String password;
    public String fileName;

    public ExcelExporter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Runs the query and writes its result; the listener gets onStart now and the result on the main thread. */
    public void export(ExportListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            try {
                File file = exportNow();
                if (listener != null) {
                    main.post(() -> listener.onCompleted(file.getPath()));
                }
            } catch (Exception e) {
                if (listener != null) {
                    main.post(() -> listener.onError(e));
                }
            }
        }, "ExcelExporter").start();
    }

    /** The work of {@link #export} on the calling thread. */
    public File exportNow() throws IOException {
        String path = dbPath != null ? dbPath : databasePath;
        List<String[]> rows = new ArrayList<>();
        String[] header;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(query, null)) {
            header = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                String[] row = new String[header.length];
                for (int i = 0; i < header.length; i++) {
                    row[i] = cursor.isNull(i) ? "" : cursor.getString(i);
                }
                rows.add(row);
            }
        } finally {
            db.close();
        }
        return write(context, fileName, sheetName, header, rows, password);
    }

    /** Writes one sheet (header row, then the rows) to filesDir/fileName and returns the file. */
    public static File write(Context context, String fileName, String sheetName, String[] header,
                             List<String[]> rows, String password) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            HSSFSheet sheet = workbook.createSheet(sheetName != null ? sheetName : "Sheet1");
            int r = 0;
            if (header != null) {
                fill(sheet.createRow(r++), header);
            }
            for (String[] row : rows) {
                fill(sheet.createRow(r++), row);
            }
            boolean protect = password != null && !password.isEmpty();
            if (protect) {
                Biff8EncryptionKey.setCurrentUserPassword(password);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            } finally {
                if (protect) {
                    Biff8EncryptionKey.setCurrentUserPassword(null);
                }
            }
        }
        return file;
    }

    private static void fill(HSSFRow row, String[] values) {
        for (int c = 0; c < values.length; c++) {
            row.createCell(c).setCellValue(values[c] != null ? values[c] : "");
        }
    }
}
