// Stands in for Play services' TaskCompletionSource (not served) as firebase-iid's Rpc send in app.tasks.TaskRunnable
// (kind 17) completes it: the task succeeds with the reply or fails with the exception.
package app.completion;

public class CompletionSource {
    /** The task the source completes (once). */
    public static final class Task {
        private boolean complete;
        public Object result;
        public Exception exception;

        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized void succeed(Object value) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }

        public synchronized void fail(Exception e) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
    }

    public final Task task = new Task();

    public void complete(Object value) {
        task.succeed(value);
    }
}
