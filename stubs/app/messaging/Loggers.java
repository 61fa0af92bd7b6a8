// Stands in for Firebase In-App Messaging's error-log steps of the fetch chain (app.render.ModeHandler mode 5).
package app.messaging;

import android.util.Log;

public class Loggers implements app.functions.Callback {
    public static final Loggers cacheError = new Loggers("Cache read error");
    public static final Loggers fetchError = new Loggers("Service fetch error");

    private final String message;

    private Loggers(String message) {
        this.message = message;
    }

    @Override
    public void accept(Object error) {
        Log.w("FIAM.Headless", message + ": " + error);
    }
}
