// Stand-in for Firebase in-app messaging's rate-limit log step (not served): logs whether the app
// foreground trigger is rate limited.
package inappmessaging;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultMapper implements Consumer<Object> {
    public static final ResultMapper instance = new ResultMapper();

    @Override
    public void accept(Object limited) {
        Log.i("FIAM.Headless", "App foreground rate limited ? : " + limited);
    }
}
