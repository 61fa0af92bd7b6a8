// Stands in for RxJava 3's FlowableSubscribeOn as R8 renamed it: Flowable.subscribeOn(scheduler).
package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

import streams.EventStream;

public final class SubscribeOnStream extends EventStream {
    public SubscribeOnStream(Flowable<?> source, Scheduler scheduler) {
        super(source.subscribeOn(scheduler));
    }
}
