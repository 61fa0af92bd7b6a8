/*
 * Exercises adding, listing, editing and deleting ledger records through the UI, and checks each
 * step against the rows Room wrote. Setup wipes the database file and stores a known PIN, so
 * unlocked() can pass the lock screen with LedgerPinTest's helpers and then empty the record
 * table. Writes land asynchronously, so each check polls with await, which drains the main looper
 * between tries.
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataAccountDatabase;
import com.example.simplecalculate.data.PasswordData;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.core.AppHelper;

/** Ledger records: add a record from the bottom sheet, see it in the list, edit it and delete it. */
@RunWith(RobolectricTestRunner.class)
public class LedgerRecordsTest {

    @Before
    public void setUp() {
        AppHelper.pageInstance = null;
        DataAccountDatabase.instance = null;
        // Deleting the database file and storing a PIN makes the ledger open straight to the
        // keypad with an empty store, not to the set-PIN dialog.
        RuntimeEnvironment.getApplication().deleteDatabase("account_database.db");
        AppHelper.getSharedInstance(RuntimeEnvironment.getApplication())
                .putString3("password", new Gson().toJson(new PasswordData("123456")));
    }

    static void await(BooleanSupplier condition) {
        // Up to 100 tries, each sleeping 50 ms and draining the main looper. A condition that is
        // already true returns at once; one that never becomes true fails with "timed out".
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String rows(AccountsActivity a) {
        StringBuilder out = new StringBuilder();
        // Reads through Room's open helper to see exactly what was written, bypassing the app's
        // own queries.
        try (Cursor c = a.viewModel.repository.database.getOpenHelper().getReadableDatabase()
                .query("SELECT money, type_tag, remark, type_detail FROM dataAccount")) {
            while (c.moveToNext()) {
                // Each row becomes "money,type_tag,remark,type_detail;" and an empty table gives
                // "". For example, the record added below reads "1250,1,lunch,101;".
                out.append(c.getLong(0)).append(',').append(c.getInt(1)).append(',').append(c.getString(2))
                        .append(',').append(c.getString(3)).append(';');
            }
        }
        return out.toString();
    }

    static AccountsActivity unlocked() {
        AccountsActivity a = LedgerPinTest.start();
        LedgerPinTest.type(a, "123456");
        // Clears any rows present after unlocking, so each test counts only its own records.
        a.viewModel.repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM dataAccount");
        return a;
    }

    @Test
    public void addRecordFromTheSheet() {
        AccountsActivity a = unlocked();
        a.findViewById(R.id.account_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountFragment2 sheet = (AccountFragment2) a.getSupportFragmentManager().findFragmentByTag("AccountFragment2");
        assertNotNull(sheet);
        sheet.remarkInput.setText("lunch");
        sheet.amountInput.setText("");
        ((android.view.ViewGroup) sheet.requireView()).getChildAt(((android.view.ViewGroup) sheet.requireView()).getChildCount() - 1).performClick();
        // An empty amount gives a toast, and no row is written.
        assertNotNull("empty amount toast", ShadowToast.getTextOfLatestToast());
        sheet.amountInput.setText("-12.5");
        ((android.view.ViewGroup) sheet.requireView()).getChildAt(((android.view.ViewGroup) sheet.requireView()).getChildCount() - 1).performClick();
        await(() -> !rows(a).isEmpty());
        // "-12.5" is stored as 1250 cents with type_tag 1, and the remark "lunch" is kept.
        assertEquals("1250,1,lunch,101;", rows(a));
    }

    @Test
    public void listEditAndDelete() {
        AccountsActivity a = unlocked();
        a.findViewById(R.id.account_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountFragment2 sheet = (AccountFragment2) a.getSupportFragmentManager().findFragmentByTag("AccountFragment2");
        sheet.amountInput.setText("30");
        ((android.view.ViewGroup) sheet.requireView()).getChildAt(((android.view.ViewGroup) sheet.requireView()).getChildCount() - 1).performClick();
        // "30" is stored as 3000 cents; the income tab's list should then show exactly this one
        // record.
        await(() -> !rows(a).isEmpty());

        a.findViewById(R.id.account_tab_income).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is filled asynchronously, so the test waits for the single item and for its
        // view holder to be bound before clicking.
        await(() -> {
            RecyclerView list = a.findViewById(R.id.detailList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = a.findViewById(R.id.detailList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.detailFragment, a.navController.getCurrentDestination().getId());

        TextView amount = a.findViewById(R.id.detail_amount);
        // The detail screen shows the stored 3000 cents as "30.00".
        assertEquals("30.00", amount.getText().toString());
        // A leading point still keeps two decimals, and a point alone is refused and not saved.
        amount.setText(".125");
        assertEquals(".12", amount.getText().toString());
        amount.setText(".");
        a.findViewById(R.id.detail_save).performClick();
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the stored 3000 cents untouched.
        assertTrue(rows(a).startsWith("3000,"));
        await(() -> {
            RecyclerView l = a.findViewById(R.id.detailList);
            return l != null && l.findViewHolderForAdapterPosition(0) != null;
        });
        ((RecyclerView) a.findViewById(R.id.detailList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        amount = a.findViewById(R.id.detail_amount);
        amount.setText("45.5");
        ((TextView) a.findViewById(R.id.detail_memo)).setText("gift");
        a.findViewById(R.id.detail_save).performClick();
        // 45.5 is stored as 4550 cents with type_tag 0 and remark "gift".
        await(() -> rows(a).startsWith("4550,0,gift"));

        list = null;
        await(() -> {
            RecyclerView l = a.findViewById(R.id.detailList);
            return l != null && l.findViewHolderForAdapterPosition(0) != null;
        });
        ((RecyclerView) a.findViewById(R.id.detailList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.detail_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete button only opens a confirmation dialog; the row goes only after its delete
        // button is pressed.
        confirm.findViewById(R.id.btn_delete).performClick();
        await(() -> rows(a).isEmpty());
    }
}
