// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The empty action and the
// empty consumer (RxJava Functions.EMPTY_ACTION / emptyConsumer()).
package defaults;

import callback.ResultCallback;

public final class Defaults {
    public static final Runnable NO_ACTION = () -> { };
    public static final ResultCallback EMPTY_CONSUMER = value -> { };

    private Defaults() {
    }
}
