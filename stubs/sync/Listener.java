// Stand-in for an unidentified library's action callback: a Runnable (app.holder.ConfigStore
// implements its run()).
package sync;

public interface Listener extends Runnable {
}
