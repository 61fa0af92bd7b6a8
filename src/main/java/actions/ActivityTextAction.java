package actions;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a text as a short toast when run on the activity's UI thread (ui.account.ActionDispatcher kind 2:
 * "added to favourites"). The kind is the R8 merged-runnable selector; every kind shows the text.
 */
public final class ActivityTextAction implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String text;

    public ActivityTextAction(Activity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
