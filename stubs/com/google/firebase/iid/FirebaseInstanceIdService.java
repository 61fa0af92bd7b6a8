// Stands in for firebase-iid's FirebaseInstanceIdService (not served) as app.tasks.TaskRunnable (kind 16) runs it:
// d(intent) completes the wakeful start intent (the stand-in holds no wake lock), c(intent) handles a token-refresh
// intent by calling onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.iid.TOKEN_REFRESH";

    public static void d(Intent intent) {
    }

    public void c(Intent intent) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
