// Stands in for RxJava's MaybeJust (app.render.ModeHandler's campaign-fetch chain): a source of one value.
package app.maybe;

public class JustSource extends Source {
    public JustSource(Object value) {
        super(value);
    }
}
