// Stand-in for Firebase in-app messaging's RateLimit (not served): limiter key, limit and period.
package messagemodel;

public class LimitConfig {
    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public LimitConfig(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
