// Stands in for Firebase In-App Messaging display's RenewableTimer.Callback (not served) as app.render.ModeHandler names it.
package app.display;

public interface TimerListener {
    void onTimerFinished();
}
