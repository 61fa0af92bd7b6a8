// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A step of the campaign
// cache-write chain (FIAM's Completable chain, run here at once on subscribe): the upstream steps run first,
// then this step's completion action; an error goes to the error hook and on down the chain.
package chain;

import callback.ResultCallback;

import observers.EmptyObserver;

public class Step {
    public final Step upstream;
    public final Runnable onComplete;
    public final ResultCallback onError;
    public final ResultCallback onSubscribe;

    protected Step() {
        this(null, null, null, null);
    }

    private Step(Step upstream, Runnable onComplete, ResultCallback onError, ResultCallback onSubscribe) {
        this.upstream = upstream;
        this.onComplete = onComplete;
        this.onError = onError;
        this.onSubscribe = onSubscribe;
    }

    /** The upstream chain with an error hook and a subscribe hook. */
    public Step(Step upstream, ResultCallback onError, ResultCallback onSubscribe) {
        this(upstream, null, onError, onSubscribe);
    }

    /** Runs action once everything before it has completed. */
    public Step pipe(Runnable action) {
        return new Step(this, action, null, null);
    }

    public void run() throws Exception {
        if (onSubscribe != null) {
            onSubscribe.onResult(this);
        }
        try {
            if (upstream != null) {
                upstream.run();
            }
        } catch (Exception e) {
            if (onError != null) {
                onError.onResult(e);
            }
            throw e;
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    public void subscribe(EmptyObserver observer) {
        try {
            run();
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        observer.onComplete();
    }
}
