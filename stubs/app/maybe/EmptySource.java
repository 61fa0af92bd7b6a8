// Stands in for RxJava's MaybeEmpty (app.render.ModeHandler's campaign-fetch chain): the source with no value.
package app.maybe;

public final class EmptySource extends Source {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
        super(null);
    }
}
