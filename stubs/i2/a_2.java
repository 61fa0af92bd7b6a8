// Stands in for Play-services' ConnectionTracker (not served): a() = getInstance, b = bindService.
package i2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public static boolean b(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }
}
