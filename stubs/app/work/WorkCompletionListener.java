// Stands in for WorkManager's ExecutionListener (work-runtime internal) as Processor.FutureListener
// (app.tasks.TaskRunnable kind 3) reports a finished work item: its id and whether it must be rescheduled.
package app.work;

public interface WorkCompletionListener {
    void onWorkFinished(String workSpecId, boolean needsReschedule);
}
