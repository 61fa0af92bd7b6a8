// Stand-in for RxJava 3's Single as the day list's inlined chain names it: a source that an
// ObserveOnObserver subscribes to.
package reactive;

import source.ObserveOnObserver;

public abstract class ReactiveSource {
    public abstract void subscribeActual(ObserveOnObserver observer);
}
