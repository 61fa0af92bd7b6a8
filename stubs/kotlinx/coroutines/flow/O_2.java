// Stands in for kotlinx.coroutines.flow.Flow under the name R8 gave it in the merged paging hint holder
// (app.ui.toolbar.TypedDelegate kind 6).
package kotlinx.coroutines.flow;

public interface O_2<T> extends Flow<T> {
}
