// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. RxJava's
// EmptyCompletableObserver: it ignores the outcome.
package observers;

public class EmptyObserver {
    public void onComplete() {
    }

    public void onError(Throwable error) {
    }
}
