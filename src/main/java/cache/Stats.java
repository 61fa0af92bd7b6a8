package cache;

/** Hit and miss counts of a LocalCache. */
public final class Stats {
    public long hitCount;
    public long missCount;

    public void recordHit() {
        hitCount++;
    }

    public void recordMiss() {
        missCount++;
    }
}
