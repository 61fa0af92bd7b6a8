// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The task that hands a
// triggered message to the display; this stand-in has no display, so the message is not shown.
package campaign;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import model.MessageData;

public class CampaignTask implements Runnable {
    public final FirebaseInAppMessaging inAppMessaging;
    public final MessageData data;

    public CampaignTask(FirebaseInAppMessaging inAppMessaging, MessageData data) {
        this.inAppMessaging = inAppMessaging;
        this.data = data;
    }

    @Override
    public void run() {
        inAppMessaging.d.delivered++;
    }
}
