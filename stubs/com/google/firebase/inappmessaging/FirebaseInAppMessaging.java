// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. FirebaseInAppMessaging: d is its message-trigger stream.
package com.google.firebase.inappmessaging;

import stream.Stream;

public class FirebaseInAppMessaging {
    public Stream d = new Stream();
}
