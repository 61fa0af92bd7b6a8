// Stands in for RxJava's Functions.EMPTY_CONSUMER and ObjectHelper.requireNonNull as app.render.ModeHandler calls them.
package app.functions;

import java.util.Objects;

public final class Helpers {
    public static final Callback NO_OP = value -> { };

    private Helpers() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
