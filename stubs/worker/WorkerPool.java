// Stands in for Glide's Engine executors (GlideExecutor) as R8 named them: the executor that runs a job.
package worker;

import java.util.concurrent.Executor;

public class WorkerPool {
    public final Executor executor;

    public WorkerPool(Executor executor) {
        this.executor = executor;
    }
}
