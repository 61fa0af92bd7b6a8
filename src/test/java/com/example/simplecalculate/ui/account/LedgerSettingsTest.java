/*
 * Drives the ledger's settings tab from start to finish against one stored record: it picks a
 * currency unit, turns off the forgot-PIN switch, changes the PIN through its dialog, and then
 * clears the ledger. After each step it reads real state: the config object held by the view
 * model, the raw "password" preference, the navigation destination and the DataAccount row count.
 * The order of steps matters. The PIN change locks the ledger again, so the new PIN has to be
 * typed before the settings tab can be reached. The clear dialog is then answered with that same
 * new PIN.
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.PasswordData;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHelper;

/** Ledger settings (unit, forgot-PIN switch, change PIN, clear). Export: LedgerExportTest. */
@RunWith(RobolectricTestRunner.class)
public class LedgerSettingsTest {
    @Before
    public void setUp() {
        // Runs before each test, so the static stores and the stored PIN start fresh. Without it,
        // records or a PIN changed by an earlier test would carry over into this one.
        LedgerScreen.reset();
    }

    @Test
    public void settingsChangeUnitSwitchPinAndClearTheLedger() {
        LedgerScreen.addRecord(true, "110", "Food", 12050, "2024-03-06T12:00:00Z");
        // open() already types the stored PIN, so the activity is past the lock screen when the
        // settings tab is clicked.
        AccountsActivity activity = LedgerScreen.open();
        activity.findViewById(R.id.account_tab_settings).performClick();
        LedgerScreen.idle();
        assertEquals(R.id.noteFragment3, activity.navController.getCurrentDestination().getId());
        // Read only once. The later checks on unit and switch use this same object, so they pass
        // only if the settings screen changes the config instance held in the LiveData.
        ConfigData config = (ConfigData) activity.viewModel.getConfigLiveData().getValue();

        ((NiceSpinner) activity.findViewById(R.id.ledger_config_unit)).performItemSelected(2);
        assertEquals(2, config.getAccountUnit());
        SwitchCompat forget = activity.findViewById(R.id.ledger_config_forget_switch);
        // The switch starts checked, so one click turns the option off and shows the "off" toast.
        assertTrue(forget.isChecked());
        forget.performClick();
        assertFalse(config.isForgetPwdEnable());
        assertEquals(activity.getString(R.string.ledger_forget_off), ShadowToast.getTextOfLatestToast());

        // Change PIN: old PIN, then the new one twice; the ledger locks again with the new PIN.
        activity.findViewById(R.id.ledger_config_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ledger_pwd_old)).setText(LedgerScreen.PIN);
        ((EditText) dialog.findViewById(R.id.ledger_pwd_new)).setText("654321");
        ((EditText) dialog.findViewById(R.id.ledger_pwd_confirm)).setText("654321");
        dialog.findViewById(R.id.ledger_pwd_ok).performClick();
        LedgerScreen.idle();
        // Reads the raw preference through the helper's primary store and decodes it as Gson JSON,
        // so the check covers what was saved and not what the dialog shows.
        String stored = ((SharedPreferences) AppHelper.getSharedInstance(RuntimeEnvironment.getApplication()).primary).getString("password", "");
        assertEquals("654321", new Gson().fromJson(stored, PasswordData.class).password);
        // The change sends navigation back to mainView, the locked screen, which is why the next
        // step types the new PIN.
        assertEquals(R.id.mainView, activity.navController.getCurrentDestination().getId());

        // Clear: a wrong PIN keeps the records, the right one deletes them.
        LedgerScreen.enterPin(activity, "654321");
        activity.findViewById(R.id.account_tab_settings).performClick();
        LedgerScreen.idle();
        activity.findViewById(R.id.ledger_config_clear).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ledger_clear_title), ((TextView) dialog.findViewById(R.id.ledger_clear_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.ledger_clear_password)).setText("111111");
        dialog.findViewById(R.id.ledger_clear_ok).performClick();
        LedgerScreen.idle();
        // The wrong PIN "111111" leaves the single record in place.
        assertEquals(1, LedgerScreen.count());
        activity.findViewById(R.id.ledger_config_clear).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ledger_clear_password)).setText("654321");
        dialog.findViewById(R.id.ledger_clear_ok).performClick();
        // the screen is rebuilt (a turn of the device) before the clear ends: it still completes, and no
        // error reaches RxJava's plugins (without a handler there, it ends the app)
        List<Throwable> errors = new ArrayList<>();
        // Sends any error that RxJava would pass to its global handler into this list, so the
        // error does not end the run. The finally block resets the plugins, so the handler does
        // not last past this test.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The rebuild happens after the right PIN is confirmed but before any idling, so the
            // clear is still pending while the screen is replaced.
            LedgerScreen.controller.recreate();
            LedgerScreen.idle();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(0, LedgerScreen.count());
        // Comparing the list's text puts any caught errors into the failure message.
        assertEquals("[]", errors.toString());
    }
}
