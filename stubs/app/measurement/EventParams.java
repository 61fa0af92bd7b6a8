// Stands in for Play-services measurement's EventParams parcel (not served): the event's parameters bundle
// (app.tasks.TaskRunnable kind 10).
package app.measurement;

import android.os.Bundle;

public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
