// Stands in for Glide's FactoryPools.Factory (create() renamed k() by R8) as the merged EngineJobFactory in
// app.ui.toolbar.TypedDelegate implements it.
package pools;

public interface Factory {
    Object k();
}
