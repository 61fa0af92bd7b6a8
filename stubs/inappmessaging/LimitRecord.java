// Stand-in for Firebase in-app messaging's stored rate limits (RateLimitProto.RateLimit; not served):
// one counter per limiter key.
package inappmessaging;

import java.util.HashMap;
import java.util.Map;

public class LimitRecord {
    public static final LimitRecord defaultInstance = new LimitRecord();
    public final Map<String, Counter> limits = new HashMap<>();

    public static class Counter {
        public long value;
        public long startTimeEpoch;
    }
}
