/*
 * Queue-backed executor in which execute only enqueues a task. Tasks run in submission order on
 * whichever thread calls drainQueue.
 */
package app.rpc.client;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SerializingExecutor.class.getName());
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    // Waits for one task, then runs it and every task already queued
    public final void drainQueue() throws InterruptedException {
        // The drain ends as soon as poll finds the queue empty. Tasks added by running tasks are
        // picked up too, and an exception from one task is logged without stopping the rest.
        for (Runnable runnable = (Runnable) this.queue.take(); runnable != null; runnable = (Runnable) this.queue.poll()) {
            try {
                runnable.run();
            } catch (Throwable th) {
                logger.log(Level.WARNING, "Runnable threw exception", th);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.queue.add(runnable);
    }
}
