/*
 * Checks the ledger's Excel export in two ways: once by running ExcelExporter directly on a small
 * SQLite table the test creates, and once through the ledger screen's settings after adding a
 * record from the sheet. Both tests reopen the written .xls with POI. They set the BIFF8
 * decryption password before building the workbook and clear it in a finally block.
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.view.ViewGroup;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import org.angmarch.views.NiceSpinner;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;

import export.ExcelExporter;
import util.AppFormats;

/** Ledger settings, export: the ledger's rows go to a password-protected .xls and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LedgerExportTest {
    @Test
    public void exportWritesProtectedRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dbFile = context.getDatabasePath("export_test.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        // The money column holds cents. The row's 1250 becomes 12.5 through the query's
        // CAST(money/100.0 AS real).
        db.execSQL("CREATE TABLE dataAccount (uid INTEGER PRIMARY KEY, String_time TEXT, type_describe TEXT, money INTEGER, unit TEXT, remark TEXT)");
        db.execSQL("INSERT INTO dataAccount VALUES (1, '2024-05-01T10:00:00Z', 'Salary', 1250, 'CNY', 'May')");
        db.close();

        ExcelExporter exporter = new ExcelExporter(context);
        exporter.dbPath = dbFile.getPath();
        // The column aliases become the header row (No, Time, Type, Amount, Unit, Note), so cell 3
        // of row 0 reads "Amount" and cell 2 of row 1 holds the type.
        exporter.query = "SELECT uid as 'No',String_time as 'Time', type_describe as 'Type',CAST(money/100.0 AS real) AS 'Amount',unit as 'Unit',remark AS 'Note' FROM dataAccount LIMIT 10000";
        exporter.password = "123456";
        exporter.fileName = "ledger_test.xls";
        // The exported file is read back through the returned File, not by rebuilding its path.
        File file = exporter.exportNow();

        // POI takes the decryption password from this per-thread setting, so it has to be set
        // before the HSSFWorkbook is constructed.
        Biff8EncryptionKey.setCurrentUserPassword("123456");
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            HSSFSheet sheet = book.getSheet("Sheet1");
            assertEquals("Amount", sheet.getRow(0).getCell(3).getStringCellValue());
            assertEquals("Salary", sheet.getRow(1).getCell(2).getStringCellValue());
            // The amount is read as a string cell, so the export is expected to write "12.5" as
            // text rather than as a number.
            assertEquals("12.5", sheet.getRow(1).getCell(3).getStringCellValue());
        } finally {
            // Cleared so that no later workbook read on this thread picks up the password.
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    /** A record added from the sheet carries the ledger's unit into the export's unit column. */
    @Test
    @Config(application = com.example.simplecalculate.app.AppCalculator.class)
    public void sheetRecordExportsTheLedgersUnit() throws Exception {
        LedgerScreen.reset();
        AccountsActivity activity = LedgerScreen.open();
        activity.findViewById(R.id.account_tab_settings).performClick();
        // Idling lets the settings page appear before its unit spinner is looked up.
        LedgerScreen.idle();
        ((NiceSpinner) activity.findViewById(R.id.ledger_config_unit)).performItemSelected(1);
        activity.findViewById(R.id.account_add).performClick();
        LedgerScreen.idle();
        AccountFragment2 sheet = (AccountFragment2) activity.getSupportFragmentManager().findFragmentByTag("AccountFragment2");
        sheet.amountInput.setText("12.5");
        ViewGroup root = (ViewGroup) sheet.requireView();
        // The sheet's last child view is clicked as its confirm control, the same way
        // LedgerRecordsTest saves a record.
        root.getChildAt(root.getChildCount() - 1).performClick();
        LedgerScreen.idle();
        activity.findViewById(R.id.account_tab_settings).performClick();
        LedgerScreen.idle();
        activity.findViewById(R.id.ledger_config_export).performClick();
        LedgerScreen.idle();
        // Only the presence of a toast after export is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // The screen's export names the file after AppFormats.yearKey() and writes it under the
        // app's files directory.
        File file = new File(activity.getFilesDir(), "ledger_" + AppFormats.yearKey() + ".xls");
        // This file is protected with the ledger PIN rather than a fixed password.
        Biff8EncryptionKey.setCurrentUserPassword(LedgerScreen.PIN);
        try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
            // Unit item 1, picked before the record was added, shows up as "$" in column 4 of the
            // record's row.
            assertEquals("$", book.getSheet("Sheet1").getRow(1).getCell(4).getStringCellValue());
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }
}
