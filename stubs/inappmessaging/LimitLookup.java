// Stand-in for Firebase in-app messaging's counter lookup (not served): the stored counter of the limiter
// key, or a new one starting now.
package inappmessaging;

import io.reactivex.rxjava3.functions.Function;

public class LimitLookup implements Function<Object, Object> {
    private final messagemodel.LimitConfig config;

    public LimitLookup(LimitTracker tracker, messagemodel.LimitConfig config) {
        this.config = config;
    }

    @Override
    public Object apply(Object record) {
        LimitRecord.Counter counter = ((LimitRecord) record).limits.get(config.limiterKey);
        if (counter == null) {
            counter = new LimitRecord.Counter();
            counter.startTimeEpoch = System.currentTimeMillis();
        }
        return counter;
    }
}
