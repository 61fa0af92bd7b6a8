// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The event stream that
// FirebaseInAppMessaging holds; operator.Operator runs a task over it.
package stream;

public class Stream {
    /** Messages the stream has carried to a task (the stand-in shows none). */
    public int delivered;
}
