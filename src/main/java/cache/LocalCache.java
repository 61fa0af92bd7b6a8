package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small in-memory cache: at most maximumSize entries (oldest written evicted first), each expiring
 * expireAfterWriteNanos after it was written. Looked up through one segment (segmentFor(hash).get(hash, key)).
 */
public final class LocalCache {
    public final long maximumSize;
    public final long expireAfterWriteNanos;
    public final Stats stats = new Stats();
    private final LinkedHashMap<Object, Object[]> entries = new LinkedHashMap<>();
    private final Segment segment = new Segment();

    public LocalCache(CacheBuilder builder) {
        this.maximumSize = builder.maximumSize;
        this.expireAfterWriteNanos = builder.expireAfterWriteNanos;
    }

    public int hash(Object key) {
        int h = key.hashCode();
        return h ^ (h >>> 16);
    }

    public Segment segmentFor(int hash) {
        return segment;
    }

    public synchronized void put(Object key, Object value) {
        entries.remove(key);
        entries.put(key, new Object[]{value, System.nanoTime()});
        while (maximumSize >= 0 && entries.size() > maximumSize) {
            Object eldest = entries.keySet().iterator().next();
            entries.remove(eldest);
        }
    }

    public synchronized boolean containsKey(Object key) {
        return segment.get(hash(key), key) != null;
    }

    /** The entry lookup; expired entries are dropped and read as absent. */
    public final class Segment {
        public Object get(int hash, Object key) {
            synchronized (LocalCache.this) {
                Object[] entry = entries.get(key);
                if (entry == null) {
                    return null;
                }
                if (expireAfterWriteNanos >= 0 && System.nanoTime() - (Long) entry[1] >= expireAfterWriteNanos) {
                    entries.remove(key);
                    return null;
                }
                return entry[0];
            }
        }
    }
}
