// Stands in for the Play-services measurement core (not served) as the merged install-referrer reporter in
// app.ui.toolbar.TypedDelegate reads it: it is app.measurement.MeasurementCore under these names: a = the app context,
// i = the log (the core's log, a t2.n_2), j = the worker (the core's worker, a C_2); g = the "component created" check,
// MeasurementCore.checkComponent.
package app.measurement;

import android.content.Context;

public final class G_2 extends MeasurementCore {
    public final Context a;
    public final t2.n_2 i;
    public final C_2 j;

    public G_2(Context context) {
        this(context, new t2.n_2(), new C_2());
    }

    private G_2(Context context, t2.n_2 log, C_2 worker) {
        super(context.getPackageName(), log, worker);
        this.i = log;
        this.j = worker;
        attach(context);
        this.a = this.context;
    }

    public static void g(Object component) {
        checkComponent(component);
    }
}
