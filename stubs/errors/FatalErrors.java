// Stands in for RxJava 3's Exceptions.throwIfFatal as R8 renamed it.
package errors;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable e) {
        Exceptions.throwIfFatal(e);
    }
}
