// Stand-in for androidx.core's Pools.Pool role under the name the R8-merged code uses.
package pools;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
