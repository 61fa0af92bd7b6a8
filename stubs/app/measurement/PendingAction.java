// Stands in for Play-services measurement's delayed runnable (not served): its owner's perform() runs when the delay
// is over (app.measurement.ActionRunnable kind 0).
package app.measurement;

public class PendingAction {
    public interface Owner {
        void perform();
    }

    public final Owner owner;

    public PendingAction(Owner owner) {
        this.owner = owner;
    }
}
