package com.example.simplecalculate.ui.location;

import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionDispatcher;

/**
 * Kind 8 runs on LocationActivity's UI thread once ActionDispatcher kind 3 reports the named point saved, and
 * tells the user so.
 */
public final class PointSavedToast implements Runnable {
    public final int kind;
    public final Object target;

    public PointSavedToast(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) {
            LocationActivity activity = (LocationActivity) ((ActionDispatcher) target).getTarget();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.location_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
