// Stands in for RxJava's Completable.fromCallable (kind 2) as app.render.ModeHandler writes an impression: then(next)
// = andThen, the step run after it.
package app.tasks;

public class TaskSource {
    public final int kind;
    public final Object task;
    public Object next;

    public TaskSource(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    public TaskSource then(Object next) {
        TaskSource chained = new TaskSource(kind, task);
        chained.next = next;
        return chained;
    }
}
