// Stands in for RxJava's FlowableEmitter (app.render.ModeHandler's analytics-events flow): receives each value.
package app.flow;

public interface Emitter {
    void onNext(Object value);
}
