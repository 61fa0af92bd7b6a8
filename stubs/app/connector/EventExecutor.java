// Stands in for the analytics connector's direct executor (firebase-analytics, not served): runs the data-collection
// change handler on the publishing thread.
package app.connector;

import java.util.concurrent.Executor;

public final class EventExecutor implements Executor {
    public static final EventExecutor INSTANCE = new EventExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
