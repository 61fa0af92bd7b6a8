// Stand-in for RxJava 3's RxJavaPlugins.onError under the invented name rxplugins.ErrorHandlers.
package rxplugins;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
