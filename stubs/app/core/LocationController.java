// Stand-in for the AMap location SDK's manager (AMapLocationManager; not served) under the name
// app.core.AppHelper's location client uses; the work is done by locationcore.LocationCore, the name
// LocationActivity uses for the same manager.
package app.core;

import android.content.Context;

import locationcore.LocationCore;

public class LocationController extends LocationCore {
    public LocationController(Context context) {
        super(context);
    }
}
