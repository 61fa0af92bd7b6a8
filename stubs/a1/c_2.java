// Stands in for Glide's GlideExecutor under the name the merged EngineJobFactory (app.ui.toolbar.TypedDelegate) uses.
package a1;

import java.util.concurrent.Executor;

public interface c_2 extends Executor {
}
