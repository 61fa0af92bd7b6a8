/*
 * Drives WeightActivity under Robolectric the way a user reaches it. A plain activity launches the
 * BMI menu item, and the intent it starts opens WeightActivity. The tests then reach into the host
 * WeightFragment and the pages in that host's child fragment manager. Records come either from the
 * UI or from seed, which writes them before the activity opens. Records reach the pages
 * asynchronously, so every check on them first waits in settle, which alternates idling the main
 * looper with short real sleeps.
 */
package com.example.simplecalculate.ui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.menu2.MenuDataFactory;
import bmi.BmiRecord;
import chart.ChartMarkerView;
import resultcontract.ActionDispatcher;
import weight.WeightRepository;

/** Weight jobs from the BMI menu entry: add a record, records and chart, delete after confirming, .xls export. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightJobsTest {

    /**
     * Runs before every test, so no test starts with a database handle left open by the previous
     * one; the field is nulled as well as closed so the closed instance is not left in it.
     */
    @Before
    public void freshDatabase() {
        // Each test has its own files dir; the Room singleton must not keep the previous test's file open.
        if (BmiDatabase.instance != null) {
            BmiDatabase.instance.close();
            BmiDatabase.instance = null;
        }
    }

    /** WeightActivity as the BMI menu entry starts it. */
    private static WeightActivity open() {
        // A bare Robolectric activity serves as the launcher; Robolectric records the activity it
        // starts instead of running it, so the intent can be read back below.
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (MenuData data : MenuDataFactory.buildMenuItems(menu)) {
            // getFunCode is turned into a string before comparing, so the match does not depend on
            // its return type.
            if (String.valueOf(data.getFunCode()).equals("BMI")) {
                new ActionDispatcher(22, data).launchMenuItem(menu);
            }
        }
        // If no menu item matched, nothing was started and this gives null, so the next line fails
        // with a NullPointerException.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Checks that the menu targets WeightActivity before the same intent, extras included, is
        // replayed into a freshly built WeightActivity.
        assertEquals(WeightActivity.class.getName(), intent.getComponent().getClassName());
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class, intent).setup().get();
        // Idling runs work posted during setup, so host and page can find the fragments as soon as
        // open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static WeightFragment host(WeightActivity activity) {
        // The host is taken as the first fragment of the activity's manager; an empty list throws
        // IndexOutOfBoundsException and any other fragment type throws ClassCastException.
        return (WeightFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(WeightActivity activity, Class<T> type) {
        // Only fragments already added to the host's child manager are searched, so a page that
        // has not been created yet ends in the AssertionError below, not in null.
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The records page, brought forward the way its tab does it. */
    private static WeightChartFragment chartPage(WeightActivity activity) {
        // Idling after the switch lets the pager add that page and create its view before the
        // lookup.
        host(activity).viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return page(activity, WeightChartFragment.class);
    }

    private static void settle(BooleanSupplier done) {
        // Polls up to 150 times with a real 20 ms sleep, about 3 seconds in all: the sleep gives
        // background threads real time, and each idle delivers what they posted to the main
        // thread. It never fails on timeout; the assertions after it do. settle(() -> false) waits
        // the whole time so that a write that should not happen has had time to show up.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs anything posted between the final check and the return.
        ShadowLooper.idleMainLooper();
    }

    /** Stores records of user "default" in this order (so the last one is the newest); each is "MM-dd weight". */
    private static void seed(String... rows) throws InterruptedException {
        WeightRepository repository = new WeightRepository(RuntimeEnvironment.getApplication());
        // The writer thread is joined, so every row is stored before the caller goes on to open
        // the activity.
        Thread writer = new Thread(() -> {
            for (String row : rows) {
                // Each row must be "MM-dd weight" with one space. For example "01-12 71" gives
                // dateTime 2024-01-12T08:30:00Z and weight 71; a row without the space throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = row.split(" ");
                BmiRecord record = new BmiRecord();
                record.userName = "default";
                record.dateTime = "2024-" + parts[0] + "T08:30:00Z";
                record.weight = Double.parseDouble(parts[1]);
                record.height = 170;
                // BMI is derived for the fixed 170 cm height, e.g. 71 / 2.89 ≈ 24.57, while status
                // stays "Normal" whatever the number.
                record.bmi = record.weight / (1.7 * 1.7);
                record.status = "Normal";
                // Each record is written by its own call in argument order, so the last row is the
                // newest both by date and by insertion.
                new DataQueryTask(repository.dao, 5, new BmiRecord[]{record}).call();
            }
        });
        writer.start();
        writer.join();
    }

    private static View rowView(WeightChartFragment chart, int position) {
        RecyclerView list = chart.recyclerView;
        // The list is measured and laid out explicitly at 1080 × 1920 so its rows are bound; a
        // position not bound by this layout gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static float entryY(LineDataSet set, float x) {
        return set.getEntryForXValue(x).getY();
    }

    @Test
    public void savingOnTheBmiPageAddsADatedRecord() {
        WeightActivity activity = open();
        WeightBmiFragment bmi = page(activity, WeightBmiFragment.class);
        ((EditText) bmi.requireView().findViewById(R.id.wf_bmi_height)).setText("175");
        ((EditText) bmi.requireView().findViewById(R.id.wf_bmi_weight)).setText("70");
        bmi.requireView().findViewById(R.id.wf_bmi_save).performClick();
        // The save button opens addDialog; the record is looked for only after a button inside the
        // dialog is clicked.
        assertTrue(bmi.addDialog.isShowing());
        bmi.addDialog.findViewById(2131296284).performClick();
        // Passes whether the fragment dismissed the dialog or set the field to null.
        assertFalse(bmi.addDialog != null && bmi.addDialog.isShowing());

        WeightChartFragment chart = chartPage(activity);
        settle(() -> chart.records.size() == 1);
        assertEquals(1, chart.records.size());
        BmiRecord record = (BmiRecord) chart.records.get(0);
        assertEquals("default", record.userName);
        assertEquals(70.0, record.weight, 0);
        assertEquals(175.0, record.height, 0);
        // 70 kg at 175 cm gives 70 / 1.75² = 70 / 3.0625 ≈ 22.857, within 0.005 of 22.86.
        assertEquals(22.86, record.bmi, 0.005);
        assertEquals("Normal", record.status);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Only the date part is compared with today's local date, because the saving time is not
        // known; the record's text serves as the failure message.
        assertTrue(record.dateTime, record.dateTime.startsWith(today + "T"));
        assertEquals(activity.getString(R.string.wf_record_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addDialogOfTheRecordsPageSavesAndRefusesAnEmptyOrZeroField() {
        WeightActivity activity = open();
        WeightChartFragment chart = chartPage(activity);
        chart.addButton.performClick();
        EditText weight = chart.dialog.findViewById(R.id.wf_weight_input);
        EditText height = chart.dialog.findViewById(R.id.wf_height_input);
        weight.setText("80");
        // Height is still empty here, so this first confirm must be refused with the tip_enter_psd
        // toast and leave the dialog open.
        chart.dialog.findViewById(R.id.wf_record_confirm).performClick();
        assertEquals(activity.getString(R.string.tip_enter_psd), ShadowToast.getTextOfLatestToast());
        assertTrue(chart.dialog.isShowing());
        height.setText("0");
        chart.dialog.findViewById(R.id.wf_record_confirm).performClick();
        assertEquals(activity.getString(R.string.wf_height_weight_zero), ShadowToast.getTextOfLatestToast());
        assertTrue(chart.dialog.isShowing());
        // Waits the full poll time, so a refused save that was stored anyway would show up as a
        // record.
        settle(() -> false);
        assertEquals(0, chart.records.size());
        height.setText("160");
        chart.dialog.findViewById(R.id.wf_record_confirm).performClick();
        settle(() -> chart.records.size() == 1);
        BmiRecord record = (BmiRecord) chart.records.get(0);
        assertEquals(80.0, record.weight, 0);
        assertEquals(160.0, record.height, 0);
        // 80 kg at 160 cm gives 80 / 2.56 = 31.25, which the test expects to be classed as
        // wf_bmi_obese.
        assertEquals(activity.getString(R.string.wf_bmi_obese), record.status);
    }

    @Test
    public void recordsShowNewestFirstInPagesAndTheChartGetsTheirWeights() throws Exception {
        seed("01-01 60", "01-02 61", "01-03 62", "01-04 63", "01-05 64", "01-06 65",
                "01-07 66", "01-08 67", "01-09 68", "01-10 69", "01-11 70", "01-12 71");
        WeightActivity activity = open();
        WeightChartFragment chart = chartPage(activity);
        settle(() -> chart.records.size() == 12);
        assertEquals(12, chart.adapter.getItemCount());
        // The list is newest first: index 0 is the 12th (71 kg) and index 11 is the 1st (60 kg).
        assertEquals(71.0, ((BmiRecord) chart.records.get(0)).weight, 0);
        assertEquals(60.0, ((BmiRecord) chart.records.get(11)).weight, 0);
        TextView firstRow = rowView(chart, 0).findViewById(R.id.wf_item_title);
        // The stored 2024-01-12T08:30:00Z is shown without the T and without seconds.
        assertEquals("2024-01-12 08:30", firstRow.getText().toString());

        // Page 1 of 10: the newest record sits at the right (x = 9), labelled with its MM/dd date.
        LineDataSet set = (LineDataSet) chart.lineChart.getData().getDataSetByIndex(0);
        // There are ten points per page, and x counts back from the newest: x = 9 is records[0]
        // (71) and x = 0 is records[9] (62).
        assertEquals(10, set.getEntryCount());
        assertEquals(71f, entryY(set, 9), 0);
        assertEquals(62f, entryY(set, 0), 0);
        assertEquals("01/12", chart.lineChart.getXAxis().getFormattedLabel(9));
        assertEquals("01/03", chart.lineChart.getXAxis().getFormattedLabel(0));
        // The first page shows only the next button, because older records remain.
        assertEquals(View.VISIBLE, chart.nextButton.getVisibility());
        assertEquals(View.GONE, chart.prevButton.getVisibility());

        // Page 2: the two oldest records, the rest of the page padded with zeros.
        chart.nextButton.performClick();
        set = (LineDataSet) chart.lineChart.getData().getDataSetByIndex(0);
        assertEquals(2, chart.currentPage);
        // Page 2 holds records[10] (61) at x = 9 and records[11] (60) at x = 8; x = 0 to 7 have no
        // record and carry y = 0.
        assertEquals(61f, entryY(set, 9), 0);
        assertEquals(60f, entryY(set, 8), 0);
        assertEquals(0f, entryY(set, 7), 0);
        assertEquals("01/01", chart.lineChart.getXAxis().getFormattedLabel(8));
        assertEquals(View.GONE, chart.nextButton.getVisibility());
        assertEquals(View.VISIBLE, chart.prevButton.getVisibility());

        // 100 per page: everything on one page again.
        chart.requireView().findViewById(R.id.tab_1_month).performClick();
        // After the month tab the page restarts at 1, and all twelve records fit in 100 points
        // with the newest at x = 99.
        set = (LineDataSet) chart.lineChart.getData().getDataSetByIndex(0);
        assertEquals(1, chart.currentPage);
        assertEquals(100, set.getEntryCount());
        assertEquals(71f, entryY(set, 99), 0);
        assertEquals(View.GONE, chart.nextButton.getVisibility());

        // Tapping the right edge picks the newest point: its marker and the info line show it.
        chart.requireView().findViewById(R.id.tab_1_day).performClick();
        // The chart gets a real 900 × 600 size so that a touch can be mapped to chart values.
        chart.lineChart.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.lineChart.layout(0, 0, 900, 600);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the right edge (x = 900, mid height) make a tap; the test expects
        // the point at x = 9 to be highlighted.
        chart.lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900f, 300f, 0));
        chart.lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 900f, 300f, 0));
        ShadowLooper.idleMainLooper();
        ChartMarkerView marker = (ChartMarkerView) chart.lineChart.getMarker();
        assertEquals(9f, chart.lineChart.getHighlighted().getX(), 0);
        // The marker shows MM/dd and the weight with one decimal and "kg"; the info line starts
        // with the full date and time.
        assertEquals("01/12 71.0kg", marker.textView.getText().toString());
        assertTrue(chart.infoText.getText().toString(), chart.infoText.getText().toString().startsWith("2024-01-12 08:30"));
    }

    @Test
    public void deleteAsksFirstAndOnlyTheDeleteButtonDeletes() throws Exception {
        // Two records, so row 0 is the newer one, 03-02 at 59 kg.
        seed("03-01 58", "03-02 59");
        WeightActivity activity = open();
        WeightChartFragment chart = chartPage(activity);
        settle(() -> chart.records.size() == 2);

        rowView(chart, 0).findViewById(R.id.wf_item_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In this dialog the positive button keeps the record and the negative button deletes it,
        // as the label checks below confirm.
        TextView keep = dialog.findViewById(R.id.dialog_positive_button);
        TextView delete = dialog.findViewById(R.id.dialog_negative_button);
        assertEquals(activity.getString(R.string.delete_no), keep.getText().toString());
        assertEquals(activity.getString(R.string.delete_yes), delete.getText().toString());
        keep.performClick();
        assertFalse(dialog.isShowing());
        // The full wait shows that choosing keep really leaves both records.
        settle(() -> false);
        assertEquals(2, chart.records.size());

        rowView(chart, 0).findViewById(R.id.wf_item_delete).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The negative button deletes the 59 kg record in row 0, leaving the 58 kg one.
        again.findViewById(R.id.dialog_negative_button).performClick();
        assertFalse(again.isShowing());
        settle(() -> chart.records.size() == 1);
        assertEquals(1, chart.records.size());
        assertEquals(58.0, ((BmiRecord) chart.records.get(0)).weight, 0);
        assertEquals(activity.getString(R.string.wf_record_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarExportWritesTheRecordsToAnXlsFile() throws Exception {
        seed("05-01 66.5", "05-02 67");
        WeightActivity activity = open();
        WeightFragment host = host(activity);
        // The export file is named "bmi_" plus today's yyyyMMdd plus ".xls" and lives in the files
        // directory; it must not exist yet.
        String name = "bmi_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".xls";
        File file = new File(activity.getFilesDir(), name);
        assertFalse(file.exists());
        // The toolbar carries exactly one menu item; performIdentifierAction returns true only if
        // that item's action was handled.
        assertEquals(1, host.toolbar.getMenu().size());
        assertEquals(activity.getString(R.string.wf_export), host.toolbar.getMenu().getItem(0).getTitle().toString());
        assertTrue(host.toolbar.getMenu().performIdentifierAction(R.id.menu_export_excel, 0));
        // Waits until any toast appears, then expects it to be the completion message followed by
        // the file path on a second line.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(file.exists());
        assertEquals(activity.getString(R.string.weight_export_completed) + "\n" + file.getPath(), ShadowToast.getTextOfLatestToast());
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            HSSFSheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means the header row plus the two records.
            assertEquals(2, sheet.getLastRowNum());
            // The header cells hold the Chinese titles for date (column 0) and weight (column 2).
            assertEquals("日期", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("体重", sheet.getRow(0).getCell(2).getStringCellValue());
            // Data rows are oldest first, the reverse of the list, and dateTime is copied as
            // stored; weights are text cells, so they are parsed before comparing.
            assertEquals("2024-05-01T08:30:00Z", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(66.5, Double.parseDouble(sheet.getRow(1).getCell(2).getStringCellValue()), 0);
            assertEquals(67.0, Double.parseDouble(sheet.getRow(2).getCell(2).getStringCellValue()), 0);
            assertEquals("Normal", sheet.getRow(2).getCell(4).getStringCellValue());
        }
    }

    @Test
    public void aRebuiltRecordsViewStillListsAndChartsNewRecords() throws Exception {
        seed("07-01 75");
        WeightActivity activity = open();
        WeightChartFragment chart = chartPage(activity);
        settle(() -> chart.records.size() == 1);
        androidx.fragment.app.FragmentManager pages = host(activity).getChildFragmentManager();
        // Detaching and reattaching destroys and recreates the page's view, while the fragment
        // object stays the same.
        pages.beginTransaction().detach(chart).commitNow();
        pages.beginTransaction().attach(chart).commitNow();
        // The second record is written after the view is rebuilt, and nothing here asks the page
        // to reload, so the checks pass only if the rebuilt list and chart still receive updates.
        seed("07-02 74");
        // Waits for the list and the chart separately, since they may update at different moments;
        // the new 74 kg record must take x = 9 and push 75 to x = 8.
        settle(() -> chart.records.size() == 2 && chart.lineChart.getData() != null
                && ((LineDataSet) chart.lineChart.getData().getDataSetByIndex(0)).getEntryForXValue(9).getY() == 74f);
        assertEquals(2, chart.adapter.getItemCount());
        LineDataSet set = (LineDataSet) chart.lineChart.getData().getDataSetByIndex(0);
        assertEquals(74f, entryY(set, 9), 0);
        assertEquals(75f, entryY(set, 8), 0);
    }
}
