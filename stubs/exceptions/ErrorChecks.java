// Stand-in for RxJava 3's Exceptions.throwIfFatal under the name the day list uses.
package exceptions;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ErrorChecks {
    private ErrorChecks() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
