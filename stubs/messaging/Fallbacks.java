// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The action run once the
// cache write completes (FIAM only logs there).
package messaging;

public final class Fallbacks {
    public static final Runnable NO_OP = () -> { };

    private Fallbacks() {
    }
}
