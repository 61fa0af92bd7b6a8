// Stands in for RxJava's FlowableOnSubscribe (app.render.ModeHandler implements it for Firebase In-App Messaging's
// analytics-events flow): attachListener = subscribe(emitter).
package app.stream;

public interface EmitterSource {
    void attachListener(app.flow.Emitter emitter);
}
