/*
 * Drives the ledger's lock screen in Robolectric. It covers first-time PIN setup, unlocking,
 * wrong-code feedback, the timed lockout, the forgot-PIN path through the device credential, and
 * the change-PIN dialog's own lockout. Activities are built with an explicit component intent, and
 * typing clicks the keypad views digit by digit, then drains the main looper. Lockout timing is
 * moved forward with ShadowSystemClock. The stored PIN is read back as JSON from the "password"
 * preference. Its helpers start, type and stored are also used by LedgerRecordsTest.
 */
package com.example.simplecalculate.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.os.UserHandle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.example.simplecalculate.data.PasswordData;
import com.google.gson.Gson;

import app.core.AppHelper;

/** The PIN is set on first entry, then the lock screen opens the ledger on the right six digits. */
@RunWith(RobolectricTestRunner.class)
// The PIN checker (dialog.DialogBuilder) times lockouts with System.currentTimeMillis: instrumented, it reads the
// Robolectric clock that ShadowSystemClock advances.
@org.robolectric.annotation.Config(instrumentedPackages = "dialog.")
public class LedgerPinTest {

    @org.junit.Before
    public void reset() {
        // Both static singletons are cleared so that none of an earlier test's state carries into
        // this one.
        AppHelper.pageInstance = null;
        com.example.simplecalculate.data.DataAccountDatabase.instance = null;
    }

    /**
     * setup() runs the activity through create, start and resume. The idle then runs work it
     * posted, such as navigation and the set-PIN dialog.
     */
    static AccountsActivity start() {
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class,
                new Intent().setClassName("com.example.simplecalculate", AccountsActivity.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void type(Activity a, String digits) {
        // Indexed by digit value: for '7', c - '0' is 7, which selects R.id.password_7. Any
        // non-digit character falls outside the array.
        int[] ids = {R.id.password_0, R.id.password_1, R.id.password_2, R.id.password_3, R.id.password_4,
                R.id.password_5, R.id.password_6, R.id.password_7, R.id.password_8, R.id.password_9};
        for (char c : digits.toCharArray()) {
            a.findViewById(ids[c - '0']).performClick();
        }
        // The looper is drained once after all presses, not after each one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String stored(Activity a) {
        // Returns "" when no PIN has been stored yet; setPinThenUnlock relies on this to check
        // that a mismatch saves nothing.
        return ((SharedPreferences) AppHelper.getSharedInstance(a).primary).getString("password", "");
    }

    @Test
    public void setPinThenUnlock() {
        AccountsActivity activity = start();
        // With no stored PIN, opening the ledger shows the set-PIN dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("set-PIN dialog", dialog);
        EditText first = dialog.findViewById(R.id.new_password_edit_text);
        EditText second = dialog.findViewById(R.id.old_password_edit_text);
        first.setText("123456");
        second.setText("123457");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        // Mismatched entries give a toast, clear the first field and store nothing.
        assertEquals(activity.getString(R.string.password_set_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals("", first.getText().toString());
        assertEquals("", stored(activity));
        first.setText("123456");
        second.setText("123456");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(stored(activity).contains("123456"));

        // A second activity sees the stored PIN, so it goes to the keypad; the right code moves to
        // noteFragment.
        AccountsActivity again = start();
        type(again, "123456");
        assertEquals(R.id.noteFragment, again.navController.getCurrentDestination().getId());
    }

    static PassWordFragment pinScreen(AccountsActivity a) {
        // The lock screen fragment is the primary navigation fragment inside the nav host's child
        // manager.
        return (PassWordFragment) ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.account_nav_host))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static PasswordData storedPin(Activity a) {
        return new Gson().fromJson(stored(a), PasswordData.class);
    }

    /** Three wrong codes in a row (the press after a wrong code only clears the dots, so each retry starts with one). */
    static void lockOut(AccountsActivity a) {
        // The first code gets no leading 0 because no wrong code comes before it.
        type(a, "111111");
        type(a, "0111111");
        type(a, "0111111");
    }

    @Test
    public void wrongPinsShakeThenLockOutAndTheRightPinWaitsForTheLockToEnd() {
        LedgerScreen.reset();
        AccountsActivity a = start();
        TextView message = a.findViewById(R.id.message);
        assertFalse(pinScreen(a).shakeAnimation.hasStarted());
        type(a, "111111");
        // A wrong code vibrates for 100 ms and starts the shake animation.
        assertEquals(100, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue("shake", pinScreen(a).shakeAnimation.hasStarted());
        type(a, "0111111");
        type(a, "0111111");

        // Locked: the right PIN is refused and the remaining seconds show.
        type(a, "123456");
        assertEquals(R.id.mainView, a.navController.getCurrentDestination().getId());
        // The lockout starts at 30 seconds, and the right PIN leaves the screen on mainView.
        assertEquals(a.getString(R.string.delaying).replace("{}", "30"), message.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(12));
        type(a, "1");
        // 12 seconds on, a single press refreshes the message to 30 - 12 = 18 seconds.
        assertEquals(a.getString(R.string.delaying).replace("{}", "18"), message.getText().toString());
        assertEquals(R.id.mainView, a.navController.getCurrentDestination().getId());

        // After the lockout the right PIN opens the ledger.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(19));
        // 12 + 19 = 31 seconds have passed, which is past the lockout. The leading 0 takes the
        // extra press, as in lockOut.
        type(a, "0123456");
        assertEquals(R.id.noteFragment, a.navController.getCurrentDestination().getId());
    }

    @Test
    public void forgotPinGoesThroughTheDeviceCredentialAndSetsANewPin() {
        LedgerScreen.reset();
        ShadowKeyguardManager keyguard = shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class));
        // The secure flag is set both globally and for the current user, so the forgot link can
        // offer the device credential.
        keyguard.setIsDeviceSecure(true);
        keyguard.setIsDeviceSecure(UserHandle.myUserId(), true);
        AccountsActivity a = start();
        View forgot = a.findViewById(R.id.fgt_pwd);
        // The forgot link stays hidden until a lockout has happened.
        assertNotEquals(View.VISIBLE, forgot.getVisibility());
        lockOut(a);
        type(a, "1");
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.performClick();
        // The forgot link asks for the device credential through a started-for-result activity.
        // The test answers with RESULT_OK and idles so the result is delivered.
        Intent credential = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, credential.getAction());
        shadowOf(a).receiveResult(credential, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // After the credential is confirmed, a new set-PIN dialog replaces the old PIN.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.new_password_edit_text)).setText("654321");
        ((EditText) dialog.findViewById(R.id.old_password_edit_text)).setText("654321");
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        assertEquals("654321", storedPin(a).password);
        type(a, "654321");
        assertEquals(R.id.noteFragment, a.navController.getCurrentDestination().getId());
    }

    static android.app.Dialog changePinDialog(AccountsActivity a, String old) {
        // Opens the change-PIN dialog from the settings page, enters the old PIN and 654321 twice,
        // and confirms. The dialog is returned so the caller can check whether it is still
        // showing.
        a.findViewById(R.id.ledger_config_password).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ledger_pwd_old)).setText(old);
        ((EditText) dialog.findViewById(R.id.ledger_pwd_new)).setText("654321");
        ((EditText) dialog.findViewById(R.id.ledger_pwd_confirm)).setText("654321");
        dialog.findViewById(R.id.ledger_pwd_ok).performClick();
        LedgerScreen.idle();
        return dialog;
    }

    /** Change PIN counts wrong current PINs into the same lockout; with forgot-PIN switched off the lock screen offers no way round. */
    @Test
    public void changePinLocksOutAndForgotPinCanBeSwitchedOff() {
        LedgerScreen.reset();
        AccountsActivity a = LedgerScreen.open();
        a.findViewById(R.id.account_tab_settings).performClick();
        LedgerScreen.idle();
        // Turns the forgot-PIN option off; the lock screen check at the end of this test shows the
        // result.
        a.findViewById(R.id.ledger_config_forget_switch).performClick();

        changePinDialog(a, "111111");
        // After one wrong current PIN the toast shows 2, the attempts left out of three.
        assertEquals(a.getString(R.string.tip_psd_error).replace("{}", "2"), ShadowToast.getTextOfLatestToast());
        changePinDialog(a, "111111");
        android.app.Dialog third = changePinDialog(a, "111111");
        assertEquals(a.getString(R.string.tip_pass_is_lock), ShadowToast.getTextOfLatestToast());
        // The third wrong PIN shows the locked toast but leaves the dialog open; the test
        // dismisses it itself.
        assertTrue(third.isShowing());
        third.dismiss();
        // Locked: the dialog does not open again, the toast gives the seconds left; the PIN is unchanged.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.ledger_config_password).performClick();
        // While locked, the dialog does not reopen, so the latest dialog is unchanged.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(a.getString(R.string.ledger_locked_seconds).replace("{}", "30"), ShadowToast.getTextOfLatestToast());
        assertEquals(LedgerScreen.PIN, storedPin(a).password);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        // 31 seconds is past the 30-second lockout, so the right current PIN is accepted and the
        // PIN becomes 654321.
        changePinDialog(a, LedgerScreen.PIN);
        assertEquals("654321", storedPin(a).password);
        // After the change the ledger is back on the lock screen.
        assertEquals(R.id.mainView, a.navController.getCurrentDestination().getId());
        lockOut(a);
        type(a, "1");
        assertEquals(a.getString(R.string.delaying).replace("{}", "30"), ((TextView) a.findViewById(R.id.message)).getText().toString());
        // With forgot-PIN off, the link stays GONE even during a lockout.
        assertEquals(View.GONE, a.findViewById(R.id.fgt_pwd).getVisibility());
    }

    /** A lockout is saved when the screen is left: reopening the ledger shows it at once, with the forgot link, and refuses the PIN. */
    @Test
    public void lockoutSurvivesReopeningTheLedger() {
        LedgerScreen.reset();
        org.robolectric.android.controller.ActivityController<AccountsActivity> first = Robolectric.buildActivity(AccountsActivity.class,
                new Intent().setClassName("com.example.simplecalculate", AccountsActivity.class.getName())).setup();
        lockOut(first.get());
        // The first activity is taken all the way to destroy, so the lockout has to survive
        // outside it.
        first.pause().stop().destroy();

        AccountsActivity again = start();
        // The clock has not moved, so the reopened screen still shows the full 30 seconds, along
        // with the forgot link.
        assertEquals(again.getString(R.string.delaying).replace("{}", "30"), ((TextView) again.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.fgt_pwd).getVisibility());
        type(again, LedgerScreen.PIN);
        assertEquals(R.id.mainView, again.navController.getCurrentDestination().getId());
    }
}
