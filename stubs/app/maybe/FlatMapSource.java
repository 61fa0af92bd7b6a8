// Stands in for RxJava's MaybeFlatten (flatMap; app.render.ModeHandler's campaign-fetch chain): the upstream and the
// mapper giving the next source; kind 0 = upstream.flatMap(mapper), which it builds.
package app.maybe;

public class FlatMapSource extends Source {
    public final Object mapper;
    public final int kind;

    public FlatMapSource(Object upstream, Object mapper, int kind) {
        super(upstream);
        this.mapper = mapper;
        this.kind = kind;
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.maybe = maybeOf(upstream).flatMap(mapper(mapper));
    }
}
