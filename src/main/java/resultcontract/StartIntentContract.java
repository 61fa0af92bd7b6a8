/*
 * Launches a caller-built Intent exactly as given and wraps the returned result code and data in
 * an ActivityResult, with no synchronous shortcut.
 */
package resultcontract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntentContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        // Both arguments must be non-null; the Intent is returned as it came in.
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
