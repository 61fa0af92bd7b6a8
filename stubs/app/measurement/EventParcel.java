// Stands in for Play-services measurement's EventParcel (not served): name, params, origin and time of an event sent to
// the measurement service (app.tasks.TaskRunnable kinds 10-11).
package app.measurement;

public final class EventParcel {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long time;

    public EventParcel(String name, EventParams params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + params;
    }
}
