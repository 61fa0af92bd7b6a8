// Stands in for androidx.core's Consumer as FontRequestWorker's RequestExecutor.ReplyRunnable delivers to it
// (app.tasks.TaskRunnable kinds 1-2): the callback that receives the result on the reply handler's thread.
package app.callback;

public interface ResultSink extends androidx.core.util.Consumer<Object> {
}
