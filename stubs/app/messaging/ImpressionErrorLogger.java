// Stands in for Firebase In-App Messaging's impression-store read error log step (app.render.ModeHandler mode 5).
package app.messaging;

import android.util.Log;

public class ImpressionErrorLogger implements app.functions.Callback {
    public static final ImpressionErrorLogger instance = new ImpressionErrorLogger();

    @Override
    public void accept(Object error) {
        Log.w("FIAM.Headless", "Impressions store read fail: " + error);
    }
}
