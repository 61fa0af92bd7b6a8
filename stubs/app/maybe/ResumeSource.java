// Stands in for RxJava's MaybeOnErrorNext (onErrorResumeNext; app.render.ModeHandler's campaign-fetch chain): the
// upstream, and the function giving the fallback source on error, upstream.onErrorResumeNext(fallback).
package app.maybe;

public class ResumeSource extends Source {
    public final Object fallback;

    public ResumeSource(Object upstream, Object fallback) {
        super(upstream);
        this.fallback = fallback;
        this.maybe = maybeOf(upstream).onErrorResumeNext(mapper(fallback));
    }
}
