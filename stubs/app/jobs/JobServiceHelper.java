// Stands in for Play-services measurement's AppMeasurementJobService helper (not served) as app.tasks.TaskRunnable
// (kind 13) finishes a job through it: the job service (an app.measurement.JobCompletion).
package app.jobs;

public class JobServiceHelper {
    public final Object service;

    public JobServiceHelper(Object service) {
        this.service = service;
    }
}
