// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The error hook of the
// cache write: an error is only noted.
package messaging;

import callback.ResultCallback;

public final class Identity {
    public static final ResultCallback INSTANCE = error -> { };

    private Identity() {
    }
}
