// Stands in for RxJava 3's FlowableObserveOn as R8 renamed it: Flowable.observeOn(scheduler, false,
// bufferSize).
package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

import streams.EventStream;

public final class ObserveOnStream extends EventStream {
    public ObserveOnStream(Flowable<?> source, Scheduler scheduler, int bufferSize) {
        super(source.observeOn(scheduler, false, bufferSize));
    }
}
