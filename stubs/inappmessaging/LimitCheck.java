// Stand-in for Firebase in-app messaging's limit check (not served): a counter still allows a message when
// its period has ended or it is below the limit.
package inappmessaging;

import io.reactivex.rxjava3.functions.Predicate;

public class LimitCheck implements Predicate<Object> {
    private final messagemodel.LimitConfig config;

    public LimitCheck(LimitTracker tracker, messagemodel.LimitConfig config) {
        this.config = config;
    }

    @Override
    public boolean test(Object value) {
        LimitRecord.Counter counter = (LimitRecord.Counter) value;
        boolean expired = System.currentTimeMillis() - counter.startTimeEpoch > config.timeToLiveMillis;
        return expired || counter.value < config.limit;
    }
}
