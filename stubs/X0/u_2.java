// Stands in for Glide's EngineJob (package-private) as the merged EngineJobFactory (app.ui.toolbar.TypedDelegate)
// creates it: the executors it runs on, its listeners and the pool it returns to.
package X0;

public final class u_2 {
    public final a1.c_2 diskCacheExecutor;
    public final a1.c_2 sourceExecutor;
    public final a1.c_2 sourceUnlimitedExecutor;
    public final a1.c_2 animationExecutor;
    public final v_2 engineJobListener;
    public final x_2 resourceListener;
    public final O.c_2 pool;

    public u_2(a1.c_2 diskCacheExecutor, a1.c_2 sourceExecutor, a1.c_2 sourceUnlimitedExecutor,
               a1.c_2 animationExecutor, v_2 engineJobListener, x_2 resourceListener, O.c_2 pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
