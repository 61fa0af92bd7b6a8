// Stand-in for Glide's bitmap_recycle Poolable key (package-private inside Glide): a key that goes
// back to its pool when released.
package cache;

public interface CacheKey {
    void release();
}
