// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (package-private in Glide).
package diskcache;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
