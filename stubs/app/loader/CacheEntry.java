// Stands in for an unidentified library's cache entry (R8 inlined its release into app.measurement.ActionRunnable):
// the pending request and callback it waits for and the job that fills it; releasing it clears the first two and
// starts the job.
package app.loader;

public class CacheEntry {
    public Object pendingRequest;
    public Object pendingCallback;
    public app.tasks.Job job;

    public CacheEntry(Object pendingRequest, Object pendingCallback, app.tasks.Job job) {
        this.pendingRequest = pendingRequest;
        this.pendingCallback = pendingCallback;
        this.job = job;
    }
}
