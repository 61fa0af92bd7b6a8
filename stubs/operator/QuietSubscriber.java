// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A subscriber that
// ignores the outcome.
package operator;

public class QuietSubscriber {
    public void onComplete() {
    }

    public void onError(Throwable error) {
    }
}
