// Stands in for the Play-services measurement Install Referrer service connection (not served) that the merged
// reporter in app.ui.toolbar.TypedDelegate binds: it keeps the reporter and package name and the bound service.
package t2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public final class y_2 implements ServiceConnection {
    public final Object delegate;
    public final String packageName;
    public IBinder service;

    public y_2(Object delegate, String packageName) {
        this.delegate = delegate;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
        Log.w("Measurement", "Install Referrer Service connected for " + packageName);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
        Log.w("Measurement", "Install Referrer Service disconnected");
    }
}
