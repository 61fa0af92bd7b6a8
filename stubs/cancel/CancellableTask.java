// Stand-in for an unidentified library's cancellable task (used by app.holder.ConfigStore.cancel2).
package cancel;

public interface CancellableTask {
    void cancel();
}
