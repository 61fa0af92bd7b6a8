// Stands in for RxJava's MaybeFromCallable (inlined into app.render.ModeHandler's campaign-fetch chain): a source
// whose value is the callable's result, Maybe.fromCallable (a null result completes empty).
package app.maybe;

import io.reactivex.rxjava3.core.Maybe;
import java.util.concurrent.Callable;

public class FromCallable extends Source {
    @SuppressWarnings("unchecked")
    public FromCallable(Object callable) {
        super(callable);
        this.maybe = Maybe.fromCallable((Callable<Object>) callable);
    }
}
