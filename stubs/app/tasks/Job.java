// Stands in for an unidentified library's job type (R8 merged it into app.tasks): the job a loader cache entry
// waits on; app.loader.LoadJob is the kind app.measurement.ActionRunnable starts.
package app.tasks;

public interface Job {
}
