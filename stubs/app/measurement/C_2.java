// Stands in for the Play-services measurement worker (not served) under the install-referrer reporter's name: it is
// app.measurement.InsetsListener, m() = checkOnWorkerThread. The stand-in runs its work on the caller's thread, so
// every thread counts as the worker.
package app.measurement;

public final class C_2 extends InsetsListener {
    public void m() {
        checkOnWorkerThread();
    }
}
