/*
 * Builds the yearly report screen: a year spinner, a title, a total and a RecyclerView driven by
 * one ReportAdapter over a single ReportSummary. onCreateView creates the summary and arms
 * pendingScroll. onActivityCreated reads the theme colour, unit, saved scroll values and
 * year-to-amount map from the shared view models. It then registers a YearSelectionListener on
 * expenseYearData and on the spinner, plus TotalsObserver instances in modes 0 and 1 on the
 * balance and income data. Those listeners write back into this fragment's public fields, so
 * amountsByYear, yearList, selectedYear and yearSummary are state shared among the three classes.
 */
package com.example.simplecalculate.ui.account;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.tasks.SortComparator;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.angmarch.views.NiceSpinner;

import util.ViewUtils;
import app.ui.report.ReportAdapter;
import app.ui.report.ReportSummary;
import app.util.AppUtils;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class YearReportFragment extends Fragment {
    /**
     * True from onCreateView until TotalsObserver has restored the scroll position once.
     */
    public boolean pendingScroll;
    /**
     * Ordered by SortComparator(1); yearList is rebuilt from its keys, so spinner indexes follow
     * this order.
     */
    public TreeMap<String, Long> amountsByYear;
    public String selectedYear;
    public ReportSummary yearSummary;
    public AccountViewModel viewModel;
    public StatisticsViewModel settingsViewModel;
    public RecyclerView recyclerView;
    public int scrollPosition;
    public int scrollOffset;
    public int currentMode;
    public int currentIndex;
    public int colorValue;
    public NiceSpinner yearSpinner;
    public ArrayList<String> yearList;
    public View chartBackground;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Created in onCreateView because onActivityCreated, which runs later, writes the unit
        // into it and hands it to the observers.
        yearSummary = new ReportSummary();
        yearSummary.title = getResources().getString(R.string.str_num);
        pendingScroll = true;

        return inflater.inflate(R.layout.fragment_yearreport, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //获取account viewmodel
        viewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        settingsViewModel = (StatisticsViewModel) new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);

        //获得主题颜色
        currentMode = viewModel.getThemeType2();
        currentIndex = viewModel.getCustomThemeColor();

        colorValue = AppUtils.resolveColor(currentMode,currentIndex,requireContext());
        // A result of 0 means no colour was resolved and falls back to the default theme colour
        // resource, so the gradient check further down fails only if that resource is itself 0.
        if (colorValue==0){
            colorValue = ContextCompat.getColor(requireContext(),R.color.default_theme_color);
        }

        CharSequence[] unitArray = requireContext().getResources().getTextArray(R.array.account_unit);
        // The stored unit index picks an entry from the account_unit array; an index outside it
        // throws ArrayIndexOutOfBoundsException.
        yearSummary.unit = unitArray[viewModel.getAccountUnit2()].toString();
        //获得Scroll值保存
        scrollPosition = (settingsViewModel.getMonthData().getValue() != null)
                ? ((IntPair) settingsViewModel.getMonthData().getValue()).position : 0;
        scrollOffset = (settingsViewModel.getMonthData().getValue() != null)
                ? ((IntPair) settingsViewModel.getMonthData().getValue()).offset : 0;

        //获取账单年度和总支出data 图标数据
        TreeMap<String, Long> yearMap = new TreeMap<>(new SortComparator(1));
        List expenseYears = (List) viewModel.expenseYearData.getValue();
        if (expenseYears != null) {
            for (AccountSummary item : (List<AccountSummary>) expenseYears) {
                yearMap.put(item.key, item.amount);
            }
        }
        amountsByYear = yearMap;
        selectedYear = viewModel.getAccountYear();
        yearSpinner = requireView().findViewById(R.id.spinnerYear);
        TextView yearTitle = requireView().findViewById(R.id.yearTitle);
        TextView textView = requireView().findViewById(R.id.yearText);
        TextView balanceText = requireView().findViewById(R.id.balanceText);
        TextView emptyView = requireView().findViewById(R.id.year_empty);
        chartBackground = requireView().findViewById(R.id.view_background);

        yearSpinner.setTextColor(requireContext().getColor(R.color.default_text_color));
        yearList = new ArrayList<>(amountsByYear.keySet());

        int size = yearList.size();

        // The spinner is shown and filled only with more than one year; with zero or one year the
        // title alone names the year.
        yearSpinner.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        if (size > 1) yearSpinner.attachDataSource(yearList);

        // With no key the prefix comes from AppFormats.yearKey(), with one key it is that
        // key, and with more it is empty. A Chinese locale appends "年", so a single key K gives K
        // + "年" + title.
        String year = size == 0 ? AppFormats.yearKey() + (ViewUtils.isChinese(requireContext()) ? "年" : "") :
                (size <= 1 ? yearList.get(0) + (ViewUtils.isChinese(requireContext()) ? "年" : "") : "");
        yearTitle.setText(new StringBuilder().append(year).append(yearSummary.title).toString());

        RecyclerView recyclerView = requireView().findViewById(R.id.year_recycler);
        this.recyclerView = recyclerView;
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //record adapter 设定item选择多选框
        ReportAdapter reportAdapter = new ReportAdapter(0);
        //获取boolean 数组
        if (settingsViewModel.yearFlagLiveData == null){
            settingsViewModel.yearFlagLiveData = new MutableLiveData();
            Boolean[] booleans = new Boolean[12];
            Arrays.fill(booleans, Boolean.FALSE);
            settingsViewModel.yearFlagLiveData.setValue(booleans);
        }
        Boolean[] booleans = (Boolean[]) settingsViewModel.yearFlagLiveData.getValue();
        reportAdapter.selectedFlags = booleans;
        //设置recyclerview adapter
        recyclerView.setAdapter(reportAdapter);

        //设置颜色背景
        reportAdapter.color = colorValue;
        //recyclerview绑定点击事件
        reportAdapter.extra = new YearItemListener(this);
        // The same listener class is used for both hooks, as two separate instances.
        reportAdapter.accountFilter = new YearItemListener(this);


        //年份spinner和总支出数据的observe 动态改变
        viewModel.expenseYearData.observe(getViewLifecycleOwner(),
                new YearSelectionListener(this, textView, balanceText));

        //balance数据设置监听
        viewModel.yearBalanceData.observe(getViewLifecycleOwner(),
                new TotalsObserver(this, reportAdapter, emptyView, 0));

        //年趋势数据设置监听
        viewModel.yearIncomeData.observe(getViewLifecycleOwner(),
                new TotalsObserver(this, reportAdapter, emptyView, 1));
        yearSpinner.setOnSpinnerItemSelectedListener(new YearSelectionListener(this, textView, balanceText));

        recyclerView.addOnScrollListener(new YearReportScrollListener(this));

        // Uses gradient entries 0 (bottom) and 1 (top), and only then disables overscroll on the
        // list.
        if (colorValue!=0){
            //渐变背景
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{ViewUtils.getGradientColors(colorValue)[0],
                            ViewUtils.getGradientColors(colorValue)[1]});
            chartBackground.setBackground(gradientDrawable);
            //限制recyclerview边缘滑动
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-selects the stored year only when the spinner is in use (more than one year) and that
        // year is in the list; otherwise the spinner is left as is.
        if (yearList.size() > 1 && yearList.contains(selectedYear)) {
            yearSpinner.setSelectedIndex(yearList.indexOf(selectedYear));

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        yearSpinner = null;
        // The adapter is detached before the reference is dropped so the RecyclerView no longer
        // holds it.
        recyclerView.setAdapter(null);
        recyclerView = null;
        chartBackground = null;
    }


}
