// Stands in for RxJava's Maybe as R8 inlined Firebase In-App Messaging's campaign-fetch chain into
// app.render.ModeHandler (mode 5): the base of the operator pieces below, each keeping the sources and steps it was
// built from (upstream, and the step run on it) in chain order.
package app.maybe;

public abstract class Source {
    public final Object upstream;

    protected Source(Object upstream) {
        this.upstream = upstream;
    }
}
