package resultcontract;

import android.content.Intent;

import androidx.activity.l_2;

import checks.AppState;

/**
 * Base contract for launching an Intent and turning its result into a value.
 */
public abstract class ResultContract {

    public abstract Intent createIntent(
            l_2 context,
            Object input);

    /**
     * Null means no immediate result, so the Intent must be launched.
     */
    public ActionDispatcher getSynchronousResult(
            l_2 context,
            Object input) {
        AppState.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(Intent resultData, int resultCode);
}
