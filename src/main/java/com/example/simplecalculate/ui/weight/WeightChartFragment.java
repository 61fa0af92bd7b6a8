/*
 * Shows one user's stored weight records as a paged line chart above a scrolling list, and both
 * read the shared records list. onCreate runs initData to set the theme color, the repository and
 * the paging defaults. onCreateView binds the views, subscribes a Room query of bmiData whose
 * results reach WeightObserver on the main thread, and observes the activity-scoped view model's
 * LiveData. refreshChart derives the page count from records, cuts the records into pages of
 * pageSize and plots the current page. The two tabs set pageSize to 10 or 100, the arrow buttons
 * step currentPage, and each click ends in refreshChart.
 */
package com.example.simplecalculate.ui.weight;

import androidx.room.RoomSQLiteQuery;

import base.BaseCalcFragment;


import weight.ChartUpdateListener;
import weight.FabClickListener;
import weight.ItemListener;
import bmi.WeightDao;
import weight.WeightObserver;
import bmi.BmiRecord;
import weight.WeightRepository;
import weight.WeightViewModel;

import util.ViewUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.account.ChartValueFormatter;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.setting.SettingButtonClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


import chart.ChartMarkerView;

import androidx.room.rxjava3.RxRoom;


import locationlist.LocationAdapter;
import adapter.RecordDialog;


import org.apache.commons.collections4.ListUtils;

import androidx.room.RoomDatabase;

import timber.log.Timber;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class WeightChartFragment extends BaseCalcFragment {
    /** Read by DialogDismissListener's default kind (a class-initialisation read left by the shrinker). */
    public static final int sentinel = 0;

    /**
     * Copied from AppSettings in initData and passed with themeShade to AppUtils.resolveColor
     * wherever the theme color is needed. A result of 0 means there is no theme color, and each
     * caller then substitutes its own fallback or skips the styling.
     */
    public int themeIndex;

    public int themeShade;

    /**
     * The resolved theme color, or R.color.primary when resolveColor returns 0. It is used for the
     * chart's circle color and for the first tab's text when the view is created.
     */
    public int themeColor;

    public TextView infoText;

    public RecyclerView recyclerView;

    public FloatingActionButton addButton;

    public Button nextButton;

    public Button prevButton;

    public RecordDialog dialog;

    public WeightViewModel viewModel;

    public BmiRecord record;

    public WeightRepository repository;

    public CompositeDisposable disposables;

    public LineChart lineChart;

    public String userName;

    public LocationAdapter adapter;

    /**
     * Records per chart page: 10 from initData or the day tab, 100 from the month tab.
     * refreshChart divides by it, so it must stay above zero.
     */
    public int pageSize;

    /**
     * One-based page shown by refreshChart. The arrow buttons move it, and it is reset to 1 when
     * it passes pageCount.
     */
    public int currentPage;

    /**
     * Ceiling of records.size() / pageSize, for example (23 + 9) / 10 = 3 for 23 records at 10 per
     * page. It is recomputed at the start of every refreshChart.
     */
    public int pageCount;

    /**
     * Filled in onCreateView with the day tab at index 0 and the month tab at index 1. selectTab
     * walks both slots, so both must be set before it runs.
     */
    public final Button[] tabButtons = new Button[2];

    /**
     * Shared by reference as the list adapter's items. refreshChart pads a CopyOnWriteArrayList
     * copy, so paging never changes this list. The list is kept through onDestroyView, so the
     * loaded data survives a rebuilt view.
     */
    public final List records = Collections.synchronizedList(new ArrayList<>());
    /** The same records, under the name the chart's axis formatter (ChartValueFormatter) reads. */
    public final List weightRecords = records;

    /**
     * Reused backing list of the chart's data set, which refreshChart clears and refills each
     * time. onDestroyView sets it to null and onCreateView creates a new one.
     */
    public ArrayList entries = new ArrayList<>();

    /**
     * Builds and shows a confirm dialog for the record at position, with a width derived from the
     * screen width. The positive-id button carries the delete_no text and gets a
     * DialogDismissListener. The negative-id button carries delete_yes and passes the fragment,
     * position and dialog to SettingButtonClickListener.
     */
    public static void showDeleteDialog(WeightChartFragment weightChartFragment, int position) {
        View inflate = LayoutInflater.from(weightChartFragment.requireContext()).inflate(R.layout.dialog_normal_follow, (ViewGroup) null, false);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(weightChartFragment.requireContext(), 2131951850);
        dialogBuilder.setView(inflate);
        AlertDialog alertDialog = dialogBuilder.create();
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_message);
        Button button = (Button) inflate.findViewById(R.id.dialog_positive_button);
        Button button2 = (Button) inflate.findViewById(R.id.dialog_negative_button);
        textView.setText(weightChartFragment.getString(R.string.confirm_delete_title));
        textView2.setText(weightChartFragment.getString(R.string.confirm_delete_message));
        button.setText(weightChartFragment.getString(R.string.delete_no));
        button2.setText(weightChartFragment.getString(R.string.delete_yes));
        button2.setTextColor(weightChartFragment.requireContext().getColor(2131099938));
        button.setOnClickListener(new DialogDismissListener(alertDialog, 8));
        button2.setOnClickListener(new SettingButtonClickListener(weightChartFragment, position, alertDialog, 3));
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Below API 31 the window gets the custom_dialog_bg background; from 31 on, the builder's
        // own background is left in place.
        if (Build.VERSION.SDK_INT < 31) {
            window.setBackgroundDrawableResource(R.drawable.custom_dialog_bg);
        }
        // dialog takes five sixths of the screen width
        window.setLayout(ViewUtils.getScreenWidth(weightChartFragment.requireContext()) / 6 * 5, -2);
        alertDialog.setCancelable(true);
    }

    /**
     * Resolves the theme color, creates the repository and the disposable container, and sets user
     * "default", page 1 and 10 per page. The first pageCount uses the same ceiling formula as
     * refreshChart, so 0 records give (0 + 9) / 10 = 0.
     */
    @Override
    public final void initData() {
        super.initData();
        int color;
        // The call's arguments store the AppSettings values into themeIndex and themeShade first,
        // so the second resolveColor call in the else branch sees the same inputs.
        if (AppUtils.resolveColor(this.themeIndex = AppSettings.themeType, this.themeShade = AppSettings.customColor, requireContext()) == 0) {
            Context context = requireContext();
            color = ContextCompat.getColor(context, R.color.primary);
        } else {
            color = AppUtils.resolveColor(this.themeIndex, this.themeShade, requireContext());
        }
        this.themeColor = color;
        this.repository = new WeightRepository(requireContext());
        this.disposables = new CompositeDisposable();
        // Bound as user_name in the onCreateView query and used as the prefix of the chart data
        // set's label.
        this.userName = "default";
        this.currentPage = 1;
        this.pageSize = 10;
        int size = this.records.size();
        int pageSize = this.pageSize;
        this.pageCount = (size + pageSize - 1) / pageSize;
    }

    /**
     * Marks buttonArr[index] as selected and the other tab as unselected. The selected text gets
     * the theme color, or color_price_red when resolveColor gives 0, and the other tab gets
     * main_theme_gray. buttonArr must hold at least two non-null buttons.
     */
    public final void selectTab(int index, Button[] buttonArr) {
        int selectedColor;
        int textColor;
        int resolveColor = AppUtils.resolveColor(this.themeIndex, this.themeShade, requireContext());
        if (resolveColor == 0) {
            resolveColor = ContextCompat.getColor(requireContext(), R.color.color_price_red);
        }
        Context requireContext = requireContext();
        int grayColor = ContextCompat.getColor(requireContext, R.color.main_theme_gray);
        int position = 0;
        for (int tab = 0; tab < 2; tab++) {
            buttonArr[tab].setSelected(tab == index);
            Button button = buttonArr[tab];
            if (button.isSelected()) {
                textColor = resolveColor;
            } else {
                textColor = grayColor;
            }
            button.setTextColor(textColor);
        }
        // From API 29 on, onCreateView sets the tab strokes itself through getStateDrawable, so
        // only the text colors change here.
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        // Below API 29, the selected button's current state drawable gets a stroke of width 4 in
        // the theme color. The background must be a StateListDrawable whose current drawable is a
        // GradientDrawable, or the casts throw.
        if (AppUtils.resolveColor(this.themeIndex, this.themeShade, requireContext()) != 0) {
            int strokeColor = AppUtils.resolveColor(this.themeIndex, this.themeShade, requireContext());
            int length = buttonArr.length;
            while (position < length) {
                Button button2 = buttonArr[position];
                if (button2.isSelected()) {
                    selectedColor = strokeColor;
                } else {
                    selectedColor = 0;
                }
                if (button2.isSelected()) {
                    ((GradientDrawable) ((StateListDrawable) button2.getBackground()).getCurrent()).setStroke(4, selectedColor);
                }
                position++;
            }
        }
    }

    /**
     * Recomputes pageCount, clamps currentPage, rebuilds entries from one page, and gives the
     * chart a new data set, formatter and marker. With no records, pageCount is 0, currentPage
     * becomes 1, nothing is plotted and both arrow buttons are hidden.
     */
    public final void refreshChart() {
        List list = this.records;
        int size = list.size();
        int pageSize = this.pageSize;
        int pages = this.pageCount = (size + pageSize - 1) / pageSize;
        // Needed when a larger pageSize leaves fewer pages. For example, 23 records viewed on page
        // 3 at size 10 give (23 + 99) / 100 = 1 page at size 100, so currentPage returns to 1.
        if (this.currentPage > pages) {
            this.currentPage = 1;
        }
        int page = this.currentPage;
        if (this.entries.size() > 0) {
            this.entries.clear();
        }
        ArrayList chartEntries = this.entries;
        ArrayList arrayList = new ArrayList<>();
        if (list.size() != 0) {
            CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList<>(list);
            CopyOnWriteArrayList copyOnWriteArrayList2 = new CopyOnWriteArrayList<>();
            // Works on the copy, so the padding below never reaches records or the adapter. For
            // example, 23 records at 10 per page grow to 30 and split into three lists, so every
            // page is exactly pageSize long.
            if (copyOnWriteArrayList.size() != 0 && pageSize > 0) {
                // pad the records so the last page is full
                while (copyOnWriteArrayList.size() % pageSize != 0) {
                    copyOnWriteArrayList.add(new BmiRecord());
                }
                if (pageSize <= 0) {
                    throw new IllegalArgumentException("Size must be greater than 0");
                }
                copyOnWriteArrayList2.addAll(ListUtils.partition(copyOnWriteArrayList, pageSize));
            }
            int pageTotal = copyOnWriteArrayList2.size();
            // Clamps the page into 1..pageTotal and converts it to a zero-based index, so page 3
            // of 3 reads list 2.
            List pageItems = (List) copyOnWriteArrayList2.get(Math.min(Math.max(1, page), pageTotal) - 1);
            int last = pageSize - 1;
            // Plots the page in reverse order: with pageSize 10, the item at index 9 lands at x 0
            // and the item at index 0 lands at x 9. Records whose weight is 0.0 are plotted at y
            // 0.
            for (int position = last; position >= 0; position--) {
                BmiRecord weightEntry = (BmiRecord) pageItems.get(position);
                if (weightEntry.weight == 0.0d) {
                    arrayList.add(new Entry(last - position, 0.0f));
                } else {
                    arrayList.add(new Entry(last - position, (float) weightEntry.weight));
                }
            }
        }
        chartEntries.addAll(arrayList);
        // The label is userName followed by a fixed Chinese suffix. The legend that would show it
        // is disabled in onCreateView.
        LineDataSet lineDataSet = new LineDataSet(this.entries, this.userName + "的体重");
        lineDataSet.setColor(requireContext().getColor(R.color.neutral));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setValueTextSize(12.0f);
        lineDataSet.setCircleColor(this.themeColor);
        lineDataSet.setFillColor(requireContext().getColor(R.color.neutral));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setDrawValues(false);
        // A new formatter, marker view and marker listener are attached on every refresh, and each
        // one holds this fragment.
        this.lineChart.getXAxis().setValueFormatter(new ChartValueFormatter(this, 3));
        this.lineChart.setData(new LineData(lineDataSet));
        ChartMarkerView chartMarkerView = new ChartMarkerView(requireContext(), this.lineChart);
        chartMarkerView.setChartView(this.lineChart);
        this.lineChart.setMarker(chartMarkerView);
        chartMarkerView.setOnMarkerViewListener(new ChartUpdateListener(this));
        this.lineChart.invalidate();
        // 0 is View.VISIBLE and 8 is View.GONE. next is shown only while a later page exists and
        // prev only after page 1, so page 2 of 3 shows both.
        this.nextButton.setVisibility(this.currentPage < this.pageCount ? 0 : 8);
        this.prevButton.setVisibility(this.currentPage <= 1 ? 8 : 0);
    }

    /**
     * Tab clicks change pageSize without resetting currentPage and leave the clamping to
     * refreshChart. Arrow clicks bound currentPage by the pageCount from the last refresh, and
     * they redraw even when the page did not change.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Button[] buttonArr = this.tabButtons;
        if (id == R.id.tab_1_day) {
            selectTab(0, buttonArr);
            this.pageSize = 10;
            refreshChart();
        } else if (view.getId() == R.id.tab_1_month) {
            selectTab(1, buttonArr);
            this.pageSize = 100;
            refreshChart();
        } else if (view.getId() == R.id.next_page_button) {
            int page = this.currentPage;
            if (page < this.pageCount) {
                this.currentPage = page + 1;
            }
            refreshChart();
        } else if (view.getId() == R.id.prev_page_button) {
            int page = this.currentPage;
            if (page > 1) {
                this.currentPage = page - 1;
            }
            refreshChart();
        }
    }

    /**
     * initData runs here so that the theme color, repository, disposables and paging values exist
     * before onCreateView builds the view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_chart_weight, viewGroup, false);
        // onDestroyView drops these two; a view rebuilt for the same fragment needs them again.
        if (this.entries == null) {
            this.entries = new ArrayList<>();
        }
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        FragmentActivity activity = requireActivity();
        // The view model comes from the activity's ViewModelStore, so it is shared with other
        // fragments of that activity and outlives this fragment's view.
        this.viewModel = (WeightViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(WeightViewModel.class);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_weight_data);
        this.addButton = (FloatingActionButton) inflate.findViewById(R.id.fab_add_weight_data);
        this.infoText = (TextView) inflate.findViewById(2131298200);
        this.lineChart = (LineChart) inflate.findViewById(R.id.line_chart_weight);
        Button button = (Button) inflate.findViewById(R.id.tab_1_day);
        Button button2 = (Button) inflate.findViewById(R.id.tab_1_month);
        this.nextButton = (Button) inflate.findViewById(R.id.next_page_button);
        this.prevButton = (Button) inflate.findViewById(R.id.prev_page_button);
        Button[] buttonArr = this.tabButtons;
        buttonArr[0] = button;
        buttonArr[1] = button2;
        button.setSelected(true);
        button.setTextColor(this.themeColor);
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        this.adapter = new LocationAdapter(1);
        // The adapter holds the records list itself rather than a copy, so changes to records
        // appear in the list once the adapter is notified.
        this.adapter.items = this.records;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        LocationAdapter locationAdapter = this.adapter;
        locationAdapter.clickListener = new ItemListener(this, 0);
        locationAdapter.actionListener = new ItemListener(this, 1);
        this.addButton.setOnClickListener(new FabClickListener(this, 0));
        WeightViewModel weightViewModel = this.viewModel;
        // Creates the LiveData lazily on first use, so the observer below always has one to attach
        // to.
        if (weightViewModel.weightData == null) {
            weightViewModel.weightData = new MutableLiveData<>();
        }
        // Observing with the view lifecycle owner removes the observer when this view is
        // destroyed, so a rebuilt view attaches a fresh one without stacking duplicates.
        weightViewModel.weightData.observe(getViewLifecycleOwner(), new ChartUpdateListener(this));
        Object[] args = new Object[0];
        Timber.d("加载查询bmi数据", args);
        WeightRepository weightRepository = this.repository;
        String name = this.userName;
        WeightDao weightDao = (WeightDao) weightRepository.dao;
        // The four placeholders are the user name, the row limit, the page number and the page
        // size, with OFFSET (page - 1) * size. Page 1 with size 1000 gives an offset of (1 - 1) *
        // 1000 = 0, so the query returns up to 1000 of the user's rows, highest id first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmiData WHERE user_name=? ORDER BY id DESC LIMIT ? OFFSET (? - 1) * ?", 4);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        long limit = 1000;
        query.bindLong(2, limit);
        query.bindLong(3, 1);
        query.bindLong(4, limit);
        // RxRoom reruns the query whenever the bmiData table is invalidated. The query runs on the
        // io scheduler, and each result reaches WeightObserver on the main thread.
        RxRoom.createFlowable((RoomDatabase) weightDao.database, new String[]{"bmiData"}, new DataQueryTask(weightDao, 7, query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeightObserver(this));
        LineChart lineChart = this.lineChart;
        lineChart.setDrawGridBackground(false);
        XAxis xAxis = lineChart.getXAxis();
        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        ComponentBase legend = lineChart.getLegend();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Both the x axis and the left y axis start at 0, where the reversed page indices and zero
        // weights fall.
        xAxis.setAxisMinimum(0.0f);
        axisLeft.setAxisMinimum(0.0f);
        legend.setEnabled(false);
        lineChart.setNoDataText(getString(R.string.chart_no_data));
        xAxis.setTextColor(requireContext().getColor(R.color.neutral));
        axisLeft.setTextColor(requireContext().getColor(R.color.neutral));
        xAxis.setAxisLineColor(requireContext().getColor(R.color.neutral));
        axisLeft.setGridColor(requireContext().getColor(R.color.neutral));
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        axisRight.setDrawGridLines(false);
        axisLeft.setDrawGridLines(true);
        // Only the left y axis is drawn, with grid lines but no axis line.
        axisRight.setEnabled(false);
        axisLeft.setDrawAxisLine(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setExtraBottomOffset(8.0f);
        lineChart.setDescription(description);
        // With no theme color (0), the add button, chart background and tab strokes keep their
        // layout defaults. From API 29 on, both tabs get a width-4 stroke on state drawable 0.
        // Older versions go through selectTab, which strokes only the selected day tab.
        int resolveColor = AppUtils.resolveColor(this.themeIndex, this.themeShade, requireContext());
        if (resolveColor != 0) {
            this.addButton.setBackgroundTintList(ColorStateList.valueOf(resolveColor));
            this.lineChart.setBackground(new ColorDrawable(resolveColor));
            if (Build.VERSION.SDK_INT >= 29) {
                ((GradientDrawable) ((StateListDrawable) buttonArr[0].getBackground()).getStateDrawable(0)).setStroke(4, resolveColor);
                ((GradientDrawable) ((StateListDrawable) buttonArr[1].getBackground()).getStateDrawable(0)).setStroke(4, resolveColor);
            } else {
                selectTab(0, buttonArr);
            }
        }
        return inflate;
    }

    /**
     * Dismisses any showing record dialog and drops the view references. disposables and entries
     * become null and are rebuilt by onCreateView, while records, the paging fields and the view
     * model remain.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog recordDialog = this.dialog;
        if (recordDialog != null && recordDialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = null;
        this.recyclerView = null;
        this.addButton = null;
        CompositeDisposable disposableContainer = this.disposables;
        if (disposableContainer != null) {
            disposableContainer.dispose();
        }
        this.disposables = null;
        this.infoText = null;
        this.lineChart = null;
        this.entries = null;
        this.adapter = null;
    }
}
