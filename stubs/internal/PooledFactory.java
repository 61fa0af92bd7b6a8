// Stand-in for Glide's FactoryPools.FactoryPool (private in Glide): takes from the pool or makes a new
// object with the factory; release resets the object and gives it back to the pool.
package internal;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public class PooledFactory implements pools.ObjectPool {
    private final Pools.Pool<Object> pool;
    private final FactoryPools.Factory<Object> factory;
    private final resetters.Resetter resetter;

    public PooledFactory(Pools.Pool<Object> pool, FactoryPools.Factory<Object> factory, resetters.Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public Object acquire() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    @Override
    public boolean release(Object instance) {
        resetter.reset(instance);
        return pool.release(instance);
    }
}
