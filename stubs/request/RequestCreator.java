// Stands in for Glide's EngineJob (package-private) as the pool factory of resultcontract.ActionDispatcher
// kind 9 creates it: the executor and options it runs with.
package request;

import options.LoaderOptions;
import worker.WorkerPool;

public class RequestCreator {
    public final WorkerPool pool;
    public final LoaderOptions options;

    public RequestCreator(WorkerPool pool, LoaderOptions options) {
        this.pool = pool;
        this.options = options;
    }
}
