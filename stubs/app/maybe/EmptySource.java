// Stands in for RxJava's MaybeEmpty (app.render.ModeHandler's campaign-fetch chain): the source with no value,
// Maybe.empty().
package app.maybe;

import io.reactivex.rxjava3.core.Maybe;

public final class EmptySource extends Source {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
        super(null);
        this.maybe = Maybe.empty();
    }
}
