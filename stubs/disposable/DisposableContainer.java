// Stand-in for RxJava 3's CompositeDisposable under the name the ledger screens use (the int the
// code passes when creating one is unused): holds the screen's subscriptions until cleared or disposed.
package disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableContainer implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DisposableContainer(int unused) {
    }

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Disposes what it holds; it still takes new subscriptions afterwards. */
    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
