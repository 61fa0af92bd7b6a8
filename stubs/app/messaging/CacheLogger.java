// Stands in for Firebase In-App Messaging's "cached campaigns loaded" log step (app.render.ModeHandler mode 5).
package app.messaging;

import android.util.Log;

public class CacheLogger implements app.functions.Callback {
    public static final CacheLogger onLoaded = new CacheLogger();

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "Fetched from cache");
    }
}
