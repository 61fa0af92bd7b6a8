package cache;

/** Settings of the location screen's small expiring cache (LocationActivity): size cap and write expiry; -1 = unset. */
public final class CacheBuilder {
    public long maximumSize = -1L;
    public long expireAfterWriteNanos = -1L;
}
