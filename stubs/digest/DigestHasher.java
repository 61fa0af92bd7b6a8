// Stands in for Glide SafeKeyGenerator.PoolableDigestContainer (package-private in Glide).
package digest;

import java.security.MessageDigest;

public class DigestHasher {
    public final MessageDigest messageDigest;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
