package com.example.simplecalculate.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.DataAccountDatabase;
import com.example.simplecalculate.data.PasswordData;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppHelper;

/** Test helper: a PIN stored the way PassWordFragment keeps it, records in the ledger, the ledger opened past the PIN. */
final class LedgerScreen {
    static final String PIN = "123456";

    private LedgerScreen() {
    }

    /** Fresh stores for this test (the app keeps them in statics), and the PIN stored under "password". */
    static void reset() {
        DataAccountDatabase.instance = null;
        AppHelper.pageInstance = null;
        Context context = RuntimeEnvironment.getApplication();
        AppHelper.getSharedInstance(context).putString3("password", new Gson().toJson(new PasswordData(PIN)));
    }

    /** Adds a record: type_tag 0 income / 1 expense, money in cents, time yyyy-MM-ddTHH:mm:ssZ. */
    static void addRecord(boolean expense, String code, String name, long cents, String time) {
        AccountDatabase db = new AccountDatabase(RuntimeEnvironment.getApplication());
        db.database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO DataAccount (account_name, timestamp, String_time, type_tag, type_detail, type_describe, money, unit, color, remark, colorIndex)"
                        + " VALUES ('default', 0, ?, ?, ?, ?, ?, 'CNY', 0, 'r', 0)",
                new Object[]{time, expense ? 1 : 0, code, name, cents});
    }

    /** The ledger screen that open() started last. */
    static ActivityController<AccountsActivity> controller;

    /** Starts the ledger as the menu does and types the PIN. */
    static AccountsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountsActivity.class);
        controller = Robolectric.buildActivity(AccountsActivity.class, intent).setup();
        AccountsActivity activity = controller.get();
        idle();
        enterPin(activity, PIN);
        return activity;
    }

    /** Types the digits on the PIN screen. */
    static void enterPin(AccountsActivity activity, String pin) {
        int[] keys = {R.id.password_0, R.id.password_1, R.id.password_2, R.id.password_3, R.id.password_4,
                R.id.password_5, R.id.password_6, R.id.password_7, R.id.password_8, R.id.password_9};
        for (char c : pin.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
            idle();
        }
    }

    /** Records in the ledger. */
    static int count() {
        AccountDatabase db = new AccountDatabase(RuntimeEnvironment.getApplication());
        try (android.database.Cursor c = db.database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM DataAccount")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Lets the Room/Rx background queries finish and their results reach the main thread. */
    static void idle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
