// Stands in for RxJava's Maybe.just as app.render.ModeHandler calls it: a JustSource, which is Maybe.just(value).
package app.stream;

public final class Sources {
    private Sources() {
    }

    public static app.maybe.JustSource just(Object value) {
        return new app.maybe.JustSource(value);
    }
}
