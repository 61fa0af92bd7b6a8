// Stands in for the result-consumer role (RxJava Consumer.accept, renamed onResult by R8) that the merged
// app.picker.DispatchListener implements for Firebase In-App Messaging internals (not served).
package callback;

public interface ResultCallback {
    void onResult(Object value);
}
