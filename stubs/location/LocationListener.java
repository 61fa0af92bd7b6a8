// Stand-in for the AMap location SDK's listener (AMapLocationListener; not served) under the name the
// shrunk code uses: gets each fix, or a result with a non-zero error code.
package location;

import locationsdk.ConfigRequest;

public interface LocationListener {
    void onLocationChanged(ConfigRequest location);
}
