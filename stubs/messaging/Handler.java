// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The error test of
// chain.ResumeStep; MAIN takes every error (the cache write then completes quietly).
package messaging;

public class Handler {
    public static final Handler MAIN = new Handler();

    public boolean handles(Throwable error) {
        return true;
    }
}
