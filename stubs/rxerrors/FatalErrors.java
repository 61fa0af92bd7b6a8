// Stand-in for RxJava 3's Exceptions.throwIfFatal under the invented name rxerrors.FatalErrors.
package rxerrors;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
