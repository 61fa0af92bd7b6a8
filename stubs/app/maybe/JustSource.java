// Stands in for RxJava's MaybeJust (app.render.ModeHandler's campaign-fetch chain): a source of one value, Maybe.just.
package app.maybe;

import io.reactivex.rxjava3.core.Maybe;

public class JustSource extends Source {
    public JustSource(Object value) {
        super(value);
        this.maybe = Maybe.just(value);
    }
}
