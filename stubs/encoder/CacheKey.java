// Stand-in for Glide's Key role under the name the R8-merged code uses: writes itself into a digest
// (Key.updateDiskCacheKey).
package encoder;

import java.security.MessageDigest;

public interface CacheKey {
    void writeTo(MessageDigest digest);
}
