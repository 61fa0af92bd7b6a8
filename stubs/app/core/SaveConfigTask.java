// Stand-in for the AMap location SDK's config-saving task (AMap is not served): only the members the
// app calls. Run on TaskExecutor, it stores the config JSON in the app's SharedPreferences.
package app.core;

import android.content.Context;

public final class SaveConfigTask implements Runnable {
    private final Context context;
    private final String configJson;

    public SaveConfigTask(Context context, String configJson) {
        this.context = context;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE).edit()
                .putString("config", configJson).apply();
    }
}
