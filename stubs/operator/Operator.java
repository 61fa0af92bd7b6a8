// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. An operator over the
// trigger stream: on subscribe it runs the task, then the completion action, and tells the subscriber.
package operator;

import stream.Stream;

public class Operator {
    public final Stream source;
    public final Runnable task;
    public final Runnable onComplete;

    public Operator(Stream source, Runnable task, Runnable onComplete) {
        this.source = source;
        this.task = task;
        this.onComplete = onComplete;
    }

    public void subscribe(QuietSubscriber subscriber) {
        try {
            task.run();
            onComplete.run();
        } catch (RuntimeException e) {
            subscriber.onError(e);
            return;
        }
        subscriber.onComplete();
    }
}
