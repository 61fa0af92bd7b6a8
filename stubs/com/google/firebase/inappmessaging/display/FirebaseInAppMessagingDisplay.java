// Stand-in for firebase-inappmessaging-display (not served): only the members the app's merged code reads.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.RenewableTimer;

public class FirebaseInAppMessagingDisplay {
    /** Counts the time a message stays on screen before it counts as seen. */
    public final RenewableTimer impressionTimer = new RenewableTimer();
    /** Dismisses an auto-dismissing message. */
    public final RenewableTimer autoDismissTimer = new RenewableTimer();
}
