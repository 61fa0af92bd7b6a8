// Stands in for Play-services measurement's client singleton (not served): getInstance gives the one client for the
// app, built from the first initialization parameters, whose sdk is the AppMeasurementSdk the analytics connector
// wraps (app.components.InstanceProvider).
package app.measurement;

import android.content.Context;
import android.os.Bundle;

public class MeasurementClient {
    private static volatile MeasurementClient instance;

    public final Context context;
    public final app.config.Settings sdk = new app.config.Settings();

    private MeasurementClient(Context context, PickerDismissListener params) {
        this.context = context;
        Bundle extras = params == null ? null : params.extras;
        if (extras != null && extras.containsKey("dataCollectionDefaultEnabled")) {
            sdk.dataCollectionEnabled = extras.getBoolean("dataCollectionDefaultEnabled");
        }
    }

    public static MeasurementClient getInstance(Context context, PickerDismissListener params) {
        if (instance == null) {
            synchronized (MeasurementClient.class) {
                if (instance == null) {
                    instance = new MeasurementClient(context.getApplicationContext(), params);
                }
            }
        }
        return instance;
    }
}
