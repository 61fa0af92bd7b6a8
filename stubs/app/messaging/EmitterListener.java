// Stands in for AnalyticsEventsManager's connector listener (not served): hands each analytics event name on to the
// flow's emitter (app.render.ModeHandler.attachListener).
package app.messaging;

public class EmitterListener {
    public final app.flow.Emitter emitter;

    public EmitterListener(app.flow.Emitter emitter) {
        this.emitter = emitter;
    }

    public void onEvent(String name) {
        emitter.onNext(name);
    }
}
