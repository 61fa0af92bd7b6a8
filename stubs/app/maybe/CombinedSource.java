// Stands in for RxJava's two-source Maybe operators as R8 merged them (app.render.ModeHandler's campaign-fetch chain):
// kind 0 = filter(upstream, predicate), kind 2 = switchIfEmpty(upstream, other).
package app.maybe;

public class CombinedSource extends Source {
    public final Object other;
    public final int kind;

    public CombinedSource(Object upstream, Object other, int kind) {
        super(upstream);
        this.other = other;
        this.kind = kind;
    }
}
