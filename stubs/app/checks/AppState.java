// Stands in for Kotlin's Intrinsics.checkNotNullParameter as app.render.ModeHandler calls it.
package app.checks;

public final class AppState {
    private AppState() {
    }

    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
