// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The receiver of
// programmatic trigger events.
package receiver;

public interface Receiver {
    void receive(Object value);
}
