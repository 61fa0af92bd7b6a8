// Stand-in for the Firebase instance-id SDK (not served): only the members the app calls.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceId {
    /** The app this instance id belongs to. */
    public final FirebaseApp app;

    public FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }
}
