// Stand-in for Glide's SafeKeyGenerator cache under the name the R8-merged code uses: the real Glide
// LruCache of cache keys to digests.
package glideutil;

import com.bumptech.glide.util.LruCache;

public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(long size) {
        super(size);
    }
}
