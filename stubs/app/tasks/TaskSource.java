// Stands in for RxJava's Completable.fromCallable (kind 2) as app.render.ModeHandler writes an impression: then(next)
// = andThen, the step run after it (an Action, Callable, Runnable or CompletableSource). It is the Completable it
// builds (subscribing subscribes to it).
package app.tasks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;
import java.util.Objects;
import java.util.concurrent.Callable;

public class TaskSource extends Completable {
    public final int kind;
    public final Object task;
    public Object next;
    /** The real RxJava Completable this task built. */
    public final Completable completable;

    @SuppressWarnings("unchecked")
    public TaskSource(int kind, Object task) {
        this.kind = kind;
        this.task = task;
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.completable = Completable.fromCallable((Callable<Object>) task);
    }

    private TaskSource(TaskSource first, Object next) {
        this.kind = first.kind;
        this.task = first.task;
        this.next = next;
        this.completable = first.completable.andThen(completableOf(next));
    }

    public TaskSource then(Object next) {
        return new TaskSource(this, next);
    }

    @SuppressWarnings("unchecked")
    private static CompletableSource completableOf(Object step) {
        Objects.requireNonNull(step, "next is null");
        if (step instanceof CompletableSource) {
            return (CompletableSource) step;
        }
        if (step instanceof Action) {
            return Completable.fromAction((Action) step);
        }
        if (step instanceof Callable) {
            return Completable.fromCallable((Callable<Object>) step);
        }
        if (step instanceof Runnable) {
            return Completable.fromRunnable((Runnable) step);
        }
        throw new IllegalArgumentException(step.getClass().getName() + " is not a step to run");
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
