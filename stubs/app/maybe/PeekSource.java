// Stands in for RxJava's MaybePeek (doOnSuccess/doOnError; app.render.ModeHandler's campaign-fetch chain): the
// upstream with a step run on its value and one run on its error, upstream.doOnSuccess(..).doOnError(..).
package app.maybe;

public class PeekSource extends Source {
    public final Object onSuccess;
    public final Object onError;

    public PeekSource(Object upstream, Object onSuccess, Object onError) {
        super(upstream);
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.maybe = maybeOf(upstream).doOnSuccess(consumer(onSuccess)).doOnError(consumer(onError));
    }
}
