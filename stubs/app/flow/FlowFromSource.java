// Stands in for RxJava's Maybe.toFlowable wrapper (MaybeToFlowable) as app.render.ModeHandler builds it: kind 2 = a
// flow of the source's value.
package app.flow;

public class FlowFromSource {
    public final int kind;
    public final Object source;

    public FlowFromSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
