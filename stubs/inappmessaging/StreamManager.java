// Stand-in for Firebase in-app messaging's InAppMessageStreamManager (not served): its rate limiter and
// the one-message-per-day app-foreground limit.
package inappmessaging;

public class StreamManager {
    public final LimitTracker rateLimiter = new LimitTracker();
    public final messagemodel.LimitConfig limitConfig =
            new messagemodel.LimitConfig("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1, 86400000L);
}
