// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The start of the chain:
// it calls the callable (the storage write) when the chain runs. kind 2 is the "from callable" source.
package chain;

import java.util.concurrent.Callable;

public class Source extends Step {
    public final int kind;
    public final Callable<?> callable;

    public Source(int kind, Callable<?> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void run() throws Exception {
        callable.call();
    }
}
