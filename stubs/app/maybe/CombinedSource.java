// Stands in for RxJava's two-source Maybe operators as R8 merged them (app.render.ModeHandler's campaign-fetch chain):
// kind 0 = upstream.filter(predicate), kind 2 = upstream.switchIfEmpty(other); it builds that RxJava Maybe.
package app.maybe;

public class CombinedSource extends Source {
    public final Object other;
    public final int kind;

    public CombinedSource(Object upstream, Object other, int kind) {
        super(upstream);
        this.other = other;
        this.kind = kind;
        switch (kind) {
            case 0:
                this.maybe = maybeOf(upstream).filter(predicate(other));
                break;
            case 2:
                this.maybe = maybeOf(upstream).switchIfEmpty(maybeOf(other));
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
