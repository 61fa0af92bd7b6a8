// Stands in for Play-services measurement's AppMeasurementJobService callback (not served) as app.tasks.TaskRunnable
// (kind 13) tells it the upload job is done; a JobService implements it with jobFinished(params, false).
package app.measurement;

import android.app.job.JobParameters;

public interface JobCompletion {
    void finishJob(JobParameters parameters);
}
