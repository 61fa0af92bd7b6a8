// Stand-in for Glide's FactoryPools.Resetter under the name the R8-merged code uses: clears an object
// before it goes back to its pool.
package resetters;

public interface Resetter {
    void reset(Object instance);
}
