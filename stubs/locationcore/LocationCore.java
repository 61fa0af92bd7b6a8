// Stand-in for the AMap location SDK's manager (AMapLocationManager; com.amap.api:location is not served)
// under the name the shrunk code uses. It hands on to android.location.LocationManager: message 1002 adds
// a listener, 1003 starts updates with the current option (mode 2 GPS only, else GPS and network), 1004
// stops them, 1005 removes a listener, 1011 destroys, 1018 sets the option. Fixes reach the listeners
// on the main thread with the address the platform Geocoder finds for them.
package locationcore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import location.LocationListener;
import location.LocationOption;
import locationsdk.ConfigRequest;

public class LocationCore {
    public LocationOption option = new LocationOption();
    public Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean started;
    public volatile boolean destroyed;
    private final Context context;
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();
    private final android.location.LocationListener platformListener = this::onFix;
    /** Finds the address text of each fix. */
    public final Geocoder geocoder;

    public LocationCore(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    /** Runs message what after delayMillis on the main thread. */
    public void send(int what, long delayMillis, Object obj) {
        handler.postDelayed(() -> handle(what, obj), delayMillis);
    }

    public void sendMessage(int what, long delayMillis, Object obj) {
        send(what, delayMillis, obj);
    }

    private void handle(int what, Object obj) {
        switch (what) {
            case 1002:
                if (obj instanceof LocationListener && !listeners.contains(obj)) {
                    listeners.add((LocationListener) obj);
                }
                break;
            case 1003:
                start();
                break;
            case 1004:
                stop();
                break;
            case 1005:
                listeners.remove(obj);
                break;
            case 1011:
                stop();
                listeners.clear();
                geocoding.shutdown();
                destroyed = true;
                break;
            case 1018:
                if (obj instanceof LocationOption) {
                    option = (LocationOption) obj;
                    if (started) {
                        stop();
                        start();
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("MissingPermission")
    private void start() {
        if (destroyed || started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            boolean any = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Only mode 2 narrows the providers here, so mode 1 (battery saving) also requests
                // GPS in this stub, while AMap's battery-saving mode uses network positioning
                // only.
                if ((option.mode != 2 || provider.equals(LocationManager.GPS_PROVIDER)) && manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, option.interval, 0f, platformListener, Looper.getMainLooper());
                    any = true;
                }
            }
            started = any;
            if (!any) {
                deliver(error(ConfigRequest.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider"));
            }
        } catch (SecurityException e) {
            deliver(error(ConfigRequest.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission"));
        }
    }

    private void stop() {
        if (started) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
            started = false;
        }
    }

    private void onFix(Location location) {
        ConfigRequest result = new ConfigRequest();
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.altitude = location.getAltitude();
        result.accuracy = location.getAccuracy();
        result.provider = location.getProvider();
        result.time = location.getTime();
        boolean gps = LocationManager.GPS_PROVIDER.equals(location.getProvider());
        result.gpsStatus = gps ? 1 : 0;
        // Every network fix gets type 5 in this stub, the type AMap gives Wi-Fi fixes; AMap's own
        // results also use other types, such as 6 for cell-tower fixes, which this stub never
        // sets.
        result.locationType = gps ? 1 : 5;
        if (geocoding.isShutdown()) {
            return;
        }
        geocoding.execute(() -> {
            result.address = addressOf(result.latitude, result.longitude);
            handler.post(() -> deliver(result));
        });
    }

    private String addressOf(double latitude, double longitude) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = geocoder.getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    return found.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable("ALManager", "geocode", e);
        }
        return "";
    }

    private static ConfigRequest error(int code, String message) {
        ConfigRequest result = new ConfigRequest();
        result.errorCode = code;
        result.errorMessage = message;
        return result;
    }

    private void deliver(ConfigRequest result) {
        if (destroyed) {
            return;
        }
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(result);
        }
    }
}
