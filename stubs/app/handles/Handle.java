// Stands in for RxJava 3's Disposable under the name app.tasks.TaskRunnable (default kind) uses.
package app.handles;

public interface Handle extends io.reactivex.rxjava3.disposables.Disposable {
}
