// Stand-in for RxJava 3's SingleSubscribeOn (Single.subscribeOn) under the name the day list uses:
// subscribing runs the source on the scheduler and hands the result on through the observer's
// observeOn scheduler.
package source;

import io.reactivex.rxjava3.core.Scheduler;
import reactive.ReactiveSource;

public final class SubscribeOnSource extends ReactiveSource {
    public final CallableSource source;
    public final Scheduler scheduler;

    public SubscribeOnSource(CallableSource source, Scheduler scheduler, int unused) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ObserveOnObserver observer) {
        source.single.subscribeOn(scheduler).observeOn(observer.scheduler).subscribe(observer);
    }
}
