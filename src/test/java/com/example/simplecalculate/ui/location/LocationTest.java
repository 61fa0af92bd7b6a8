/*
 * Tests the LOCATION screen against Robolectric's shadow LocationManager. Each test grants
 * location permissions and turns GPS on, opens LocationActivity from the menu entry, and feeds it
 * location readings with simulateLocation. The helpers find the list and converter pages among the
 * nested fragments and save named points through the name dialog. They also wait by idling the
 * main looper between sleeps, because saving and exporting finish after the click returns. Checks
 * compare the activity's own fields, such as currentLocation, fixCount, pointCount and its
 * dialogs, with what the views show.
 */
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
import android.location.Address;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import com.example.simplecalculate.ui.menu.data.MenuData;

import app.menu2.MenuDataFactory;
import resultcontract.ActionDispatcher;

/** The LOCATION menu entry: LocationActivity gets its fixes from the platform LocationManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationTest {
    /**
     * The application's location service, set up before each test and the target of every
     * simulated reading.
     */
    private LocationManager manager;

    @Before
    public void grantAndEnableGps() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the screen starts locating without asking; the
        // permission test denies one again on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider must both be on, otherwise the screen shows its GPS
        // dialog, as one test checks.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The points database is a process-wide singleton: close it so the next test opens its own file. */
    @After
    public void closePoints() {
        if (CoordinateDatabase.instance != null) {
            CoordinateDatabase.instance.close();
            CoordinateDatabase.instance = null;
        }
    }

    private LocationActivity open() {
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (MenuData data : MenuDataFactory.buildMenuItems(menu)) {
            // Fun codes are compared as strings, and only the LOCATION entry is launched.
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
        // After the reading is sent, 20 rounds of idling with 20 ms sleeps, about 0.4 s, give the
        // listener and any follow-up work time to reach the activity.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Idles and sleeps until done returns true or 100 rounds of 20 ms have passed; it never fails
     * by itself, so callers assert afterwards. With a supplier that is always false it simply
     * waits the full two seconds, which shows that nothing changes later.
     */
    private static void settle(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static LocationListFragment listPage(LocationActivity activity) {
        // The pages sit one level below the activity's fragments, inside each host's child
        // manager; the first LocationListFragment found is returned.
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
        // Advances the main looper clock by 1.1 s so the second reading comes more than a second
        // after the first.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(39.91, 116.41, 8f);
        assertEquals(2, activity.fixCount);
        assertEquals(39.91, activity.currentLocation.lat, 1e-9);
        // The view model publishes the very object held in currentLocation, compared by identity.
        assertTrue(activity.viewModel.locations.getValue() == activity.currentLocation);
        // After the second reading locating stops; the core's started flag is polled because the
        // stop may land after the reading has been handled.
        settle(() -> !((locationcore.LocationCore) activity.locationClient.core).started);
        assertTrue(!((locationcore.LocationCore) activity.locationClient.core).started);
    }

    @Test
    public void namedPointIsSavedAndEmptyNameRefused() {
        LocationActivity activity = open();
        fix(39.9, 116.4, 12f);
        // The add button opens the name dialog for the current reading.
        listPage(activity).requireView().findViewById(com.example.simplecalculate.R.id.fab_new).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.EditText name = activity.nameDialog.findViewById(2131296860);
        name.setText("");
        // Confirming with an empty name shows a toast and keeps the dialog open without saving.
        activity.nameDialog.findViewById(2131296862).performClick();
        assertEquals(activity.getString(2131886702), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Waits the full two seconds so that a late save would still show up in pointCount.
        settle(() -> false);
        assertTrue(activity.nameDialog.isShowing());
        assertEquals(0, activity.pointCount);
        name.setText("Home");
        activity.nameDialog.findViewById(2131296862).performClick();
        settle(() -> activity.pointCount == 1);
        assertEquals(1, activity.pointCount);
        // The saved name is also set on the current location.
        assertEquals("Home", activity.currentLocation.name);
        assertTrue(!activity.nameDialog.isShowing());
    }
    /**
     * Same search as listPage, but for the converter page.
     */
    private static LocationConvertFragment convertPage(LocationActivity activity) {
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof LocationConvertFragment) return (LocationConvertFragment) f;
            }
        }
        throw new AssertionError("no converter page");
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Saves the current fix under a name through the list page's add button and the name dialog. */
    private static void savePoint(LocationActivity activity, String name) {
        // pointCount is read before the save so the wait below can expect exactly one more point.
        long before = activity.pointCount;
        listPage(activity).requireView().findViewById(R.id.fab_new).performClick();
        ShadowLooper.idleMainLooper();
        ((android.widget.EditText) activity.nameDialog.findViewById(2131296860)).setText(name);
        activity.nameDialog.findViewById(2131296862).performClick();
        settle(() -> activity.pointCount == before + 1);
        assertEquals(before + 1, activity.pointCount);
    }

    private static androidx.recyclerview.widget.RecyclerView shownList(LocationActivity activity, int rows) {
        LocationListFragment list = listPage(activity);
        // The adapter count is waited for first, then the list is laid out at 1080 × 1920 so each
        // row becomes a child view.
        settle(() -> list.adapter.getItemCount() == rows);
        androidx.recyclerview.widget.RecyclerView view = list.recyclerView;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // All rows must fit on screen, so a child index equals its adapter position here.
        assertEquals(rows, view.getChildCount());
        return view;
    }

    private static String rowTitle(androidx.recyclerview.widget.RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.wf_item_title)).getText().toString();
    }

    private static void press(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fixValuesShowInTheNameDialogAndOnlyMoreAccurateFixesReplaceThem() {
        LocationActivity activity = open();
        Address address = new Address(java.util.Locale.US);
        address.setAddressLine(0, "1 Chang'an Avenue, Beijing");
        // The core's shadow Geocoder returns this one address, so the dialog shows a known address
        // line.
        shadowOf(((locationcore.LocationCore) activity.locationClient.core).geocoder).setFromLocation(java.util.Collections.singletonList(address));
        fix(39.9, 116.4, 12f);
        listPage(activity).requireView().findViewById(R.id.fab_new).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = activity.nameDialog;
        assertEquals("1 Chang'an Avenue, Beijing", text(dialog, 2131296863));
        // Coordinates read longitude first, then latitude, joined by a comma.
        assertEquals("116.4,39.9", text(dialog, 2131296861));
        // Accuracy is shown after ±, without a decimal part for whole values: 12f gives ±12, 7.5f
        // gives ±7.5.
        assertEquals("±12", text(dialog, 2131296858));
        // The proposed name is a string resource followed by 1.
        assertEquals(activity.getString(2131886763) + "1", text(dialog, 2131296860));
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(39.91, 116.41, 7.5f);
        // Accuracy 7.5 is better than 12, so this reading replaces the shown point.
        assertEquals("116.41,39.91", text(dialog, 2131296861));
        assertEquals("±7.5", text(dialog, 2131296858));
        // A less accurate fix leaves the shown (and to be saved) point as it is.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(39.95, 116.45, 30f);
        // Accuracy 30 is worse than 7.5, so the shown values stay.
        assertEquals("116.41,39.91", text(dialog, 2131296861));
        assertEquals(7.5, activity.currentLocation.accuracy, 1e-6);
        // With the name dialog shown, locating goes on past two fixes.
        assertTrue(((locationcore.LocationCore) activity.locationClient.core).started);
    }

    @Test
    public void gpsOffAsksToOpenSettingsAndADeniedPermissionClosesTheScreen() {
        // GPS is off before the screen opens, so it asks to open the settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationActivity activity = open();
        assertTrue(activity.gpsDialog.isShowing());
        assertEquals(activity.getString(2131886596), text(activity.gpsDialog, 2131296285));
        // The dialog's button closes it and starts the location source settings screen.
        press(activity.gpsDialog, 2131296284);
        assertTrue(!activity.gpsDialog.isShowing());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Fine location is denied again, so the screen asks for permission and has no location
        // client yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationActivity asking = open();
        assertTrue(asking.permissionDialog.isShowing());
        assertEquals(asking.getString(2131886593), text(asking.permissionDialog, 2131296285));
        assertEquals(null, asking.locationClient);
        // A denied result for request code 1 finishes the screen and closes the dialog.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());
        assertTrue(!asking.permissionDialog.isShowing());
    }

    @Test
    public void nameDialogSpinnerStopsWithTheFirstGpsFix() {
        LocationActivity activity = open();
        listPage(activity).requireView().findViewById(R.id.fab_new).performClick();
        ShadowLooper.idleMainLooper();
        View spinner = activity.nameDialog.findViewById(2131296864);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The spinner in the name dialog stays visible until the first reading arrives and hides
        // once its coordinates show.
        fix(39.9, 116.4, 4f);
        assertEquals("116.4,39.9", text(activity.nameDialog, 2131296861));
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void savedPointsListTapUsesOneLongPressAndDeleteRemoveAfterConfirming() {
        LocationActivity activity = open();
        // The list page shows its empty view before any point is saved.
        assertEquals(View.VISIBLE, listPage(activity).emptyView.getVisibility());
        fix(39.9, 116.4, 12f);
        savePoint(activity, "Home");
        // Each further reading comes 1.1 s after the previous one on the looper clock with better
        // accuracy (12, 6, 3), so the more-accurate-only rule never keeps an older point from
        // being saved.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(31.2304, 121.4737, 6f);
        savePoint(activity, "Office");
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        fix(22.5, 114.05, 3f);
        savePoint(activity, "Shop");
        androidx.recyclerview.widget.RecyclerView list = shownList(activity, 3);
        assertEquals(View.GONE, listPage(activity).emptyView.getVisibility());
        // Rows are newest first: Shop, Office, Home.
        assertEquals("Shop", rowTitle(list, 0));
        assertEquals("Office", rowTitle(list, 1));
        assertEquals("Home", rowTitle(list, 2));

        // Tap: asks to use the point; yes puts it into the converter page.
        list.getChildAt(1).performClick();
        android.app.Dialog use = ShadowDialog.getLatestDialog();
        assertEquals("Office", text(use, R.id.dialog_title));
        // In this dialog the button with id btn_delete accepts using the point; it closes the
        // dialog and fills the converter.
        press(use, R.id.btn_delete);
        assertTrue(!use.isShowing());
        LocationConvertFragment convert = convertPage(activity);
        // 121.4737 gives 121°, then 0.4737 × 60 = 28.422′ gives 28′, then 0.422 × 60 = 25.32″;
        // index 0 holds longitude and index 1 latitude.
        assertEquals("121", convert.degEdits[0].getText().toString());
        assertEquals("28", convert.minEdits[0].getText().toString());
        assertEquals("25.32", convert.secEdits[0].getText().toString());
        assertEquals("31", convert.degEdits[1].getText().toString());

        // Long press: confirm dialog; cancel keeps the point, confirm removes it.
        list.getChildAt(2).performLongClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel keeps all three points, and the full wait shows no late delete.
        press(confirm, R.id.cancel_btn);
        settle(() -> false);
        assertEquals(3, activity.pointCount);
        list.getChildAt(2).performLongClick();
        // Confirming removes Home, the row at index 2.
        press(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        settle(() -> activity.pointCount == 2);
        list = shownList(activity, 2);
        assertEquals("Shop", rowTitle(list, 0));
        assertEquals("Office", rowTitle(list, 1));

        // The row's delete button: confirm dialog, then removed.
        list.getChildAt(0).findViewById(R.id.wf_item_delete).performClick();
        // The row's delete button on Shop also asks first; after confirming, only Office remains.
        press(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        settle(() -> activity.pointCount == 1);
        list = shownList(activity, 1);
        assertEquals("Office", rowTitle(list, 0));
    }

    @Test
    public void currentPositionButtonPutsTheLiveFixIntoTheConverter() {
        LocationActivity activity = open();
        LocationConvertFragment convert = convertPage(activity);
        // The current-position button opens the name dialog as a picker for the live reading and
        // sets nameDialogShown.
        convert.requireView().findViewById(R.id.location_convert_current).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(activity.nameDialogShown);
        fix(31.2304, 121.4737, 6f);
        assertEquals("121.4737,31.2304", text(dialog, 2131296861));
        // Confirming closes the dialog, clears the flag, fills the converter with the reading and
        // stops locating.
        press(dialog, 2131296862);
        assertTrue(!dialog.isShowing());
        assertTrue(!activity.nameDialogShown);
        assertEquals("121", convert.degEdits[0].getText().toString());
        assertEquals("28", convert.minEdits[0].getText().toString());
        assertEquals("25.32", convert.secEdits[0].getText().toString());
        assertTrue(!((locationcore.LocationCore) activity.locationClient.core).started);
    }

    @Test
    public void converterTurnsDecimalDegreesIntoDegreesMinutesSecondsAndBack() {
        LocationActivity activity = open();
        LocationConvertFragment convert = convertPage(activity);
        View page = convert.requireView();
        ((EditText) page.findViewById(R.id.location_convert_lng)).setText("116.391234");
        ((EditText) page.findViewById(R.id.location_convert_lat)).setText("-39.5");
        // 116.391234 gives 0.391234 × 60 = 23.474′, so 23′, and 0.474 × 60 = 28.44″. A negative
        // latitude keeps its sign on the degrees (−39, 30′, 0.00″), and the summary writes it as
        // S.
        page.findViewById(R.id.location_convert_to_dms).performClick();
        assertEquals("116", ((EditText) page.findViewById(R.id.location_convert_lng_deg)).getText().toString());
        assertEquals("23", ((EditText) page.findViewById(R.id.location_convert_lng_min)).getText().toString());
        assertEquals("28.44", ((EditText) page.findViewById(R.id.location_convert_lng_sec)).getText().toString());
        assertEquals("-39", ((EditText) page.findViewById(R.id.location_convert_lat_deg)).getText().toString());
        assertEquals("30", ((EditText) page.findViewById(R.id.location_convert_lat_min)).getText().toString());
        assertEquals("0.00", ((EditText) page.findViewById(R.id.location_convert_lat_sec)).getText().toString());
        assertTrue(convert.resultText.getText().toString().endsWith("116°23'28.44\"E, 39°30'0.00\"S"));

        ((EditText) page.findViewById(R.id.location_convert_lng_deg)).setText("-73");
        ((EditText) page.findViewById(R.id.location_convert_lng_min)).setText("59");
        ((EditText) page.findViewById(R.id.location_convert_lng_sec)).setText("8.5");
        ((EditText) page.findViewById(R.id.location_convert_lat_deg)).setText("40");
        ((EditText) page.findViewById(R.id.location_convert_lat_min)).setText("44");
        ((EditText) page.findViewById(R.id.location_convert_lat_sec)).setText("54.36");
        // Back to decimal: −(73 + 59/60 + 8.5/3600) = −73.985694 and 40 + 44/60 + 54.36/3600 =
        // 40.748433, both with six decimals.
        page.findViewById(R.id.location_convert_to_decimal).performClick();
        assertEquals("-73.985694", ((EditText) page.findViewById(R.id.location_convert_lng)).getText().toString());
        assertEquals("40.748433", ((EditText) page.findViewById(R.id.location_convert_lat)).getText().toString());
        assertTrue(convert.resultText.getText().toString().startsWith("-73.985694, 40.748433"));

        // Minutes must stay below 60, a latitude within ±90: nothing is converted.
        ((EditText) page.findViewById(R.id.location_convert_lat_min)).setText("60");
        // 60 minutes is out of range, so the field gets an error and the result is cleared.
        page.findViewById(R.id.location_convert_to_decimal).performClick();
        assertEquals(activity.getString(R.string.location_convert_invalid),
                String.valueOf(((EditText) page.findViewById(R.id.location_convert_lat_min)).getError()));
        assertEquals("", convert.resultText.getText().toString());
        ((EditText) page.findViewById(R.id.location_convert_lat)).setText("91");
        // Latitude 91 is beyond 90, so the DMS fields keep their earlier values (40 degrees) and
        // the decimal field is marked with the error.
        page.findViewById(R.id.location_convert_to_dms).performClick();
        assertEquals("", convert.resultText.getText().toString());
        assertEquals("40", ((EditText) page.findViewById(R.id.location_convert_lat_deg)).getText().toString());
        assertEquals(activity.getString(R.string.location_convert_invalid),
                String.valueOf(((EditText) page.findViewById(R.id.location_convert_lat)).getError()));
    }

    @Test
    public void exportWritesTheSavedPointsToAnXlsFile() throws Exception {
        LocationActivity activity = open();
        fix(39.9, 116.4, 12f);
        savePoint(activity, "Home");
        androidx.fragment.app.Fragment frame = listPage(activity).requireParentFragment();
        androidx.appcompat.widget.Toolbar toolbar = ((LocationFragment) frame).toolbar;
        // The export item of the page's toolbar menu is triggered directly and must report that it
        // was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.location_export, 0));
        java.io.File dir = activity.getFilesDir();
        String done = activity.getString(R.string.location_export_done);
        // Waits for the done toast, because the file is written after the menu action returns.
        settle(() -> done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Exactly one file named location_ followed by .xls must lie in the app's files directory,
        // and its path is also copied to the clipboard.
        java.io.File[] files = dir.listFiles((d, n) -> n.startsWith("location_") && n.endsWith(".xls"));
        assertEquals(1, files.length);
        java.io.File file = files[0];
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(file.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        try (java.io.FileInputStream in = new java.io.FileInputStream(file);
             org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in)) {
            org.apache.poi.hssf.usermodel.HSSFSheet sheet = book.getSheet("Sheet1");
            // getLastRowNum is zero-based, so 1 means a header row plus one point row.
            assertEquals(1, sheet.getLastRowNum());
            String[] header = {"point", "address", "longitude", "latitude", "altitude"};
            for (int c = 0; c < header.length; c++) {
                assertEquals(header[c], sheet.getRow(0).getCell(c).getStringCellValue());
            }
            assertEquals("Home", sheet.getRow(1).getCell(0).getStringCellValue());
            // Coordinates are stored as text cells, not as numbers.
            assertEquals("116.4", sheet.getRow(1).getCell(2).getStringCellValue());
            assertEquals("39.9", sheet.getRow(1).getCell(3).getStringCellValue());
        }
    }
}
