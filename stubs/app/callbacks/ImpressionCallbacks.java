// Stands in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (not served): impressionDetected.
package app.callbacks;

public interface ImpressionCallbacks {
    void onImpression();
}
