// Stand-in for firebase-inappmessaging-display (not served): only the members the app's merged code reads; inflateBinding
// (app.tasks.TaskRunnable kind 18) shows a message's inflated binding over the activity's content.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.inappmessaging.display.internal.RenewableTimer;

public class FirebaseInAppMessagingDisplay {
    /** Counts the time a message stays on screen before it counts as seen. */
    public final RenewableTimer impressionTimer = new RenewableTimer();
    /** Dismisses an auto-dismissing message. */
    public final RenewableTimer autoDismissTimer = new RenewableTimer();

    /** The message on screen (b = its campaign metadata, whose c is the campaign id), or null. */
    public Message inAppMessage;
    /** The display callbacks of the message on screen (impression, click, dismiss), or null. */
    public Object callbacks;

    /** InAppMessage as R8 left its fields: b = campaign metadata. */
    public static class Message {
        public final CampaignMetadata b;

        public Message(CampaignMetadata b) {
            this.b = b;
        }
    }

    /** CampaignMetadata as R8 left its fields: c = campaign id. */
    public static class CampaignMetadata {
        public final String c;

        public CampaignMetadata(String c) {
            this.c = c;
        }
    }

    /** The binding on screen, or null. */
    public app.inappmessaging.BindingHolder shownBinding;

    public void inflateBinding(android.app.Activity activity, app.inappmessaging.BindingHolder binding) {
        shownBinding = binding;
        if (binding.root != null && binding.root.getParent() == null) {
            activity.addContentView(binding.root, new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
