// Stands in for Firebase In-App Messaging display's BindingWrapper (not served) as
// FirebaseInAppMessagingDisplay.inflateBinding receives it (app.tasks.TaskRunnable kind 18): the message's root view.
package app.inappmessaging;

import android.view.View;

public class BindingHolder {
    public View root;
}
