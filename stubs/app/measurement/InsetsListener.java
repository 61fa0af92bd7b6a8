// Stands in for the Play-services measurement worker (not served; the same as app.measurement.C_2) under the name
// app.tasks.TaskRunnable (kind 9) uses. The stand-in runs its work on the caller's thread, so every thread counts as
// the worker.
package app.measurement;

public final class InsetsListener {
    public void checkOnWorkerThread() {
    }
}
