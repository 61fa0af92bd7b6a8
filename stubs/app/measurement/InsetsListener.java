// Stands in for the Play-services measurement worker (not served) under the name app.tasks.TaskRunnable (kind 9)
// uses; app.measurement.C_2 is the same worker under the install-referrer reporter's name and extends this. The
// stand-in runs its work on the caller's thread, so every thread counts as the worker.
package app.measurement;

public class InsetsListener {
    public void checkOnWorkerThread() {
    }
}
