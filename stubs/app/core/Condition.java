// Stand-in for the AMap core SDK's log-upload strategy (AMap is not served): a chain of conditions,
// each saying whether the log store is full.
package app.core;

public abstract class Condition {
    public Condition next;

    public Condition(Condition next) {
        this.next = next;
    }

    public abstract boolean isFull();
}
