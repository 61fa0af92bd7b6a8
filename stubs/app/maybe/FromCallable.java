// Stands in for RxJava's MaybeFromCallable (inlined into app.render.ModeHandler's campaign-fetch chain): a source
// whose value is the callable's result.
package app.maybe;

public class FromCallable extends Source {
    public FromCallable(Object callable) {
        super(callable);
    }
}
