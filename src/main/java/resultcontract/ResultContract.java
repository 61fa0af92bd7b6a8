/*
 * Base for the contracts here: subclasses supply createIntent and parseResult, while the default
 * getSynchronousResult returns null, so a request always launches unless a subclass overrides it.
 */
package resultcontract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract extends ActivityResultContract {

    public abstract Intent createIntent(
            Context context,
            Object input);

    public ActivityResultContract.SynchronousResult getSynchronousResult(
            Context context,
            Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent resultData);
}
