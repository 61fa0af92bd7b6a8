// Stands in for Glide's Engine.EngineJobFactory (package-private) as the merged pool factory in
// app.ui.toolbar.TypedDelegate reads it: a-d = the four executors, e = the job listener, f = the resource listener,
// g = the job pool.
package n;

public final class a1_2 {
    public final a1.c_2 a;
    public final a1.c_2 b;
    public final a1.c_2 c;
    public final a1.c_2 d;
    public final X0.v_2 e;
    public final X0.x_2 f;
    public final O.c_2 g;

    public a1_2(a1.c_2 a, a1.c_2 b, a1.c_2 c, a1.c_2 d, X0.v_2 e, X0.x_2 f, O.c_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
