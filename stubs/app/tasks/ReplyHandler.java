// Stands in for the result callback androidx.core's RequestExecutor.ReplyRunnable hands a result to (app.tasks.
// TaskRunnable kind 1): deliver passes it on to the Consumer's accept.
package app.tasks;

import app.callback.ResultSink;

public abstract class ReplyHandler implements ResultSink {
    public void deliver(Object value) {
        accept(value);
    }
}
