// Stand-in for Play services' GoogleApiAvailability (not served) under the name the R8-merged code uses:
// the shared instance; without Play services every check reports it missing (1).
package availability;

import android.content.Context;

public class ApiAvailability {
    public static final ApiAvailability instance = new ApiAvailability();

    public int isGooglePlayServicesAvailable(Context context) {
        return 1;
    }
}
