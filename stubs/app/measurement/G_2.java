// Stands in for the Play-services measurement core (not served) as the merged install-referrer reporter in
// app.ui.toolbar.TypedDelegate reads it: a = the app context, i = the log, j = the worker; g = "component active" check.
package app.measurement;

import android.content.Context;

public final class G_2 {
    public final Context a;
    public final t2.n_2 i = new t2.n_2();
    public final C_2 j = new C_2();

    public G_2(Context context) {
        this.a = context;
    }

    public static void g(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
