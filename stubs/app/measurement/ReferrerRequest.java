// Stands in for Play-services measurement's install-referrer ServiceConnection (not served; t2.y_2 is the same under
// the reporter's names) as app.tasks.TaskRunnable (kind 9) reads it: the reporter (an app.ui.toolbar.TypedDelegate
// whose target is the app.measurement.MeasurementCore) and the package the referrer is asked for.
package app.measurement;

import app.ui.toolbar.TypedDelegate;

public class ReferrerRequest {
    public final TypedDelegate delegate;
    public final String packageName;

    public ReferrerRequest(TypedDelegate delegate, String packageName) {
        this.delegate = delegate;
        this.packageName = packageName;
    }
}
