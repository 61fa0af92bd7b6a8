// Stands in for androidx.core's Pools.Pool under the name the merged EngineJobFactory (TypedDelegate) uses.
package O;

import androidx.core.util.Pools;

public interface c_2<T> extends Pools.Pool<T> {
}
