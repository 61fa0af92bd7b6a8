// Stands in for datatransport's CctTransportBackend (transport-backend-cct, not served) as its decorate step in
// app.tasks.TaskRunnable (kind 8) reads it: the ConnectivityManager the network type and subtype come from.
package app.transport.cct;

import android.content.Context;
import android.net.ConnectivityManager;
import app.transport.backend.BackendHandle;

public class CctBackend implements BackendHandle {
    public final ConnectivityManager connectivityManager;

    public CctBackend(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
