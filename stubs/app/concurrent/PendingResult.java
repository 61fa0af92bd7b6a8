// Stands in for Guava's ListenableFuture under the name app.tasks.TaskRunnable (kinds 3-4) uses.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult<V> extends ListenableFuture<V> {
}
