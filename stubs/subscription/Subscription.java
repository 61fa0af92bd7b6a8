// Stand-in for the Disposable RxJava 3 gives a SingleObserver, under the name the day list uses.
package subscription;

import io.reactivex.rxjava3.disposables.Disposable;

public final class Subscription implements Disposable {
    public final Disposable disposable;

    public Subscription(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
