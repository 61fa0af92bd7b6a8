package resultcontract;

import android.content.Intent;

import androidx.activity.l_2;
import androidx.activity.result.a_2;

import checks.AppState;

public final class StartIntentContract extends ResultContract {
    @Override
    public final Intent createIntent(l_2 context, Object input) {
        // The input Intent is returned unchanged after the null checks.
        Intent intent = (Intent) input;
        AppState.checkNotNullParameter(context, "context");
        AppState.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Wraps the result code with the returned Intent, which may be null.
        return new a_2(intent, resultCode);
    }
}
