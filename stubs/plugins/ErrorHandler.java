// Stands in for RxJavaPlugins.onError as R8 renamed it.
package plugins;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void onError(Throwable e) {
        RxJavaPlugins.onError(e);
    }
}
