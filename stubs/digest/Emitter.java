// Stands in for an unidentified library object that kind 12 of resultcontract.ActionDispatcher holds;
// it only keeps its owner.
package digest;

public class Emitter {
    public final Object owner;

    public Emitter(Object owner) {
        this.owner = owner;
    }
}
