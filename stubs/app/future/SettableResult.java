// Stands in for WorkManager's androidx.work.impl.utils.futures.SettableFuture (final, private constructor) as
// WorkerWrapper's listeners in app.tasks.TaskRunnable (kinds 4-5) use it, on Guava's AbstractFuture: set takes a value
// or, for a future, follows it (as SettableFuture.setFuture does), a worker's ListenableWorker.Result coming out as
// the app.diagnostics.WorkResult the result listener reads; setException fails it.
package app.future;

import androidx.work.ListenableWorker;
import app.concurrent.PendingResult;
import app.diagnostics.WorkResult;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public class SettableResult extends AbstractFuture<Object> implements PendingResult<Object> {
    @Override
    @SuppressWarnings("unchecked")
    public boolean set(Object value) {
        if (value instanceof ListenableFuture) {
            return super.setFuture(Futures.transform((ListenableFuture<Object>) value,
                    result -> result instanceof ListenableWorker.Result ? new WorkResult((ListenableWorker.Result) result) : result,
                    MoreExecutors.directExecutor()));
        }
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
