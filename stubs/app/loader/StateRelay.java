// Stands in for an unidentified library's state relay (app.measurement.ActionRunnable kind 3 posts the new state to
// its receiver).
package app.loader;

public class StateRelay {
    public interface Receiver {
        void onStateChanged(boolean state);
    }

    public final Receiver receiver;

    public StateRelay(Receiver receiver) {
        this.receiver = receiver;
    }
}
