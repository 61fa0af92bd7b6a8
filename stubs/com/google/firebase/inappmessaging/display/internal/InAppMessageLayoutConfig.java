// Stand-in for firebase-inappmessaging-display's InAppMessageLayoutConfig (not served): the flags the app reads.
package com.google.firebase.inappmessaging.display.internal;

public class InAppMessageLayoutConfig {
    public Boolean backgroundEnabled = Boolean.FALSE;
    public Boolean autoDismiss = Boolean.FALSE;

    public Boolean backgroundEnabled() {
        return backgroundEnabled;
    }

    public Boolean autoDismiss() {
        return autoDismiss;
    }
}
