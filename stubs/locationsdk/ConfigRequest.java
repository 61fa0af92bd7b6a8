// Stand-in for the AMap location SDK's result (AMapLocation; not served) under the name the shrunk code
// uses: a fix from android.location with the address found for it, or an error code (0 is a fix).
package locationsdk;

public class ConfigRequest {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    public int errorCode;
    public String errorMessage = "success";
    public String address = "";
    public double longitude;
    public double latitude;
    public double altitude;
    public float accuracy;
    /** 1 when the fix came from GPS, 0 when from the network. */
    public int gpsStatus;
    /** The source of the fix: 1 GPS, 5 network (AMap's location types). */
    public int locationType;
    public String provider;
    public long time;

    public float getAccuracy() {
        return accuracy;
    }

    public String errorInfo() {
        return errorMessage;
    }
}
