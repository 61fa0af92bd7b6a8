// Stand-in for Firebase in-app messaging's RateLimiterClient.getRateLimits (not served): the cached rate
// limits, or empty when none are cached.
package maybe;

import io.reactivex.rxjava3.core.Maybe;

public class LimitSource extends reactive.AsyncResult {
    private final inappmessaging.LimitTracker tracker;

    public LimitSource(inappmessaging.LimitTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    protected Maybe<Object> source() {
        return Maybe.defer(() -> tracker.cachedLimits != null ? tracker.cachedLimits : Maybe.empty());
    }
}
