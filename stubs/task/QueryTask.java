// Stand-in for the Callable wrapper the day list's RxJava chain names (Single.fromCallable's task):
// it runs the query it wraps.
package task;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
    public final int kind;
    public final Callable<?> callable;

    public QueryTask(int kind, Callable<?> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
