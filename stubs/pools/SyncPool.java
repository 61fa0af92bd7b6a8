// Stand-in for androidx.core's Pools.SynchronizedPool under the name the R8-merged code uses; it is the
// real pool.
package pools;

import androidx.core.util.Pools;

public class SyncPool extends Pools.SynchronizedPool<Object> {
    public SyncPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
