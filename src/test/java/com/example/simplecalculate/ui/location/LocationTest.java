package com.example.simplecalculate.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import com.example.simplecalculate.ui.menu.data.MenuData;

import app.menu2.MenuDataFactory;
import resultcontract.ActionDispatcher;

/** The LOCATION menu entry: LocationActivity gets its fixes from the platform LocationManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationTest {
    private LocationManager manager;

    @Before
    public void grantAndEnableGps() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private LocationActivity open() {
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (MenuData data : MenuDataFactory.buildMenuItems(menu)) {
            if (String.valueOf(data.getFunCode()).equals("LOCATION")) {
                new ActionDispatcher(22, data).launchMenuItem(menu);
            }
        }
        Intent intent = shadowOf(menu).getNextStartedActivity();
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static void settle(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static LocationListFragment listPage(LocationActivity activity) {
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof LocationListFragment) return (LocationListFragment) f;
            }
        }
        throw new AssertionError("no list page");
    }

    @Test
    public void fixShowsAndLocatingStopsAfterTwoFixes() {
        LocationActivity activity = open();
        fix(39.9, 116.4, 12f);
        assertEquals(39.9, activity.currentLocation.lat, 1e-9);
        assertEquals(116.4, activity.currentLocation.lng, 1e-9);
        assertEquals(12.0, activity.currentLocation.accuracy, 1e-6);
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(39.91, 116.41, 8f);
        assertEquals(2, activity.fixCount);
        assertEquals(39.91, activity.currentLocation.lat, 1e-9);
        assertTrue(activity.viewModel.locations.getValue() == activity.currentLocation);
        settle(() -> !((locationcore.LocationCore) activity.locationClient.core).started);
        assertTrue(!((locationcore.LocationCore) activity.locationClient.core).started);
    }

    @Test
    public void namedPointIsSavedAndEmptyNameRefused() {
        LocationActivity activity = open();
        fix(39.9, 116.4, 12f);
        listPage(activity).requireView().findViewById(com.example.simplecalculate.R.id.fab_new).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.EditText name = activity.nameDialog.findViewById(2131296860);
        name.setText("");
        activity.nameDialog.findViewById(2131296862).performClick();
        assertEquals(activity.getString(2131886702), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        name.setText("Home");
        activity.nameDialog.findViewById(2131296862).performClick();
        settle(() -> activity.pointCount == 1);
        assertEquals(1, activity.pointCount);
        assertEquals("Home", activity.currentLocation.name);
        assertTrue(!activity.nameDialog.isShowing());
    }
}
