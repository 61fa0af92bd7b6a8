// Stand-in for Firebase in-app messaging's RateLimiterClient (not served): the cached rate limits.
package inappmessaging;

public class LimitTracker {
    public reactive.AsyncResult cachedLimits;

    public maybe.LimitSource getLimits() {
        return new maybe.LimitSource(this);
    }
}
