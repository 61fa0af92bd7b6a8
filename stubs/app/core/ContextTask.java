// Stand-in for the AMap location SDK's background task on a context (not served). Kind 4 re-sends a
// pending privacy report; with no AMap server there is nothing to send, so it only clears the flag.
package app.core;

import android.content.Context;

public final class ContextTask implements Runnable {
    private final Context context;
    private final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            context.getSharedPreferences(PrivacyState.PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean("pendingReport", false).apply();
        }
    }
}
