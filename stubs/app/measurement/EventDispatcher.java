// Stands in for the Play-services measurement service's binder side (not served) as app.tasks.TaskRunnable (kinds
// 10-11) hands it events: the engine they go to.
package app.measurement;

public class EventDispatcher {
    public final MeasurementEngine engine;

    public EventDispatcher(MeasurementEngine engine) {
        this.engine = engine;
    }
}
