// Stands in for Play-services measurement's InitializationParams parcel (not served) under the name
// app.components.InstanceProvider uses: origin ids, whether data collection is on, the origin and the extras bundle
// (e.g. "dataCollectionDefaultEnabled").
package app.measurement;

import android.os.Bundle;

public class PickerDismissListener {
    public final long originId;
    public final long creationTimestamp;
    public final boolean dataCollectionEnabled;
    public final String origin;
    public final Bundle extras;

    public PickerDismissListener(long originId, long creationTimestamp, boolean dataCollectionEnabled, String origin,
            Bundle extras) {
        this.originId = originId;
        this.creationTimestamp = creationTimestamp;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.origin = origin;
        this.extras = extras;
    }
}
