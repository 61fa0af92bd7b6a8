package locationui;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.example.simplecalculate.ui.location.LocationActivity;

import timber.log.Timber;

/**
 * The platform GPS listener LocationActivity registers after each fix: keeps the GPS provider running (which is
 * what makes the fixes precise) and logs its satellites' fixes.
 */
public final class LocationCallback implements LocationListener {
    public final LocationActivity activity;

    public LocationCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        Timber.d("GPS: %s,%s ±%s", location.getLongitude(), location.getLatitude(), location.getAccuracy());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
