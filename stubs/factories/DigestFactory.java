// Stand-in for the FactoryPools.Factory of Glide's SafeKeyGenerator (an R8 lambda): makes a SHA-256
// digest holder.
package factories;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestFactory implements FactoryPools.Factory<Object> {
    public DigestFactory(int kind, Object owner) {
    }

    @Override
    public Object create() {
        try {
            return new diskcache.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
