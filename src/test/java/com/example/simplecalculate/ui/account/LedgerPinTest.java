package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppHelper;

/** Ledger job 1: the PIN is set on first entry, then the lock screen opens the ledger on the right six digits. */
@RunWith(RobolectricTestRunner.class)
public class LedgerPinTest {

    @org.junit.Before
    public void reset() {
        AppHelper.pageInstance = null;
        com.example.simplecalculate.data.DataAccountDatabase.instance = null;
    }

    static AccountsActivity start() {
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class,
                new Intent().setClassName("com.example.simplecalculate", AccountsActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The ledger opens on its income page (saved pager 2) after the PIN. */
    static void openOnIncome(AccountsActivity a) {
        ((com.example.simplecalculate.data.ConfigData) a.viewModel.getConfig().getValue()).setAccountPager(2);
    }

    static void type(Activity a, String digits) {
        int[] ids = {R.id.password_0, R.id.password_1, R.id.password_2, R.id.password_3, R.id.password_4,
                R.id.password_5, R.id.password_6, R.id.password_7, R.id.password_8, R.id.password_9};
        for (char c : digits.toCharArray()) {
            a.findViewById(ids[c - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String stored(Activity a) {
        return ((SharedPreferences) AppHelper.getSharedInstance(a).primary).getString("password", "");
    }

    @Test
    public void setPinThenUnlock() {
        AccountsActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("set-PIN dialog", dialog);
        EditText first = dialog.findViewById(R.id.new_password_edit_text);
        EditText second = dialog.findViewById(R.id.old_password_edit_text);
        first.setText("123456");
        second.setText("123457");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", first.getText().toString());
        assertEquals("", stored(activity));
        first.setText("123456");
        second.setText("123456");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(stored(activity).contains("123456"));

        AccountsActivity again = start();
        openOnIncome(again);
        type(again, "123456");
        assertEquals(R.id.noteFragment, again.navController.getCurrentDestination().getId());
    }
}
