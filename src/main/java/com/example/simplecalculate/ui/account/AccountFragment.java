/*
 * Shows the yearly account screen: a header with the selected year's total, a year spinner when
 * there are several years, and a report list of category totals and items. onCreateView must run
 * first, because it creates the SummaryData that onActivityCreated, the observers and the spinner
 * listener all write into. onActivityCreated reads the activity-scoped view models and fills
 * amountMap and yearList from the cached income list. It then registers observers that keep those
 * values current. accountYear is read from the view model and changed by a selection or by new
 * data. It is reapplied to the spinner in onResume and written back to ConfigData in onPause.
 */
package com.example.simplecalculate.ui.account;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountSummary;
import com.example.simplecalculate.data.ConfigData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.angmarch.views.NiceSpinner;

import model.SummaryData;
import app.ui.report.ReportAdapter;
import app.util.AppUtils;
import util.ViewUtils;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

public class AccountFragment extends Fragment {
    public static final int ZERO = 0;


    public AccountViewModel accountViewModel;
    public StatisticsViewModel summaryViewModel;

    public String accountYear;
    public NiceSpinner yearSpinner;
    public ArrayList yearList;

    /**
     * Created in onCreateView; holds the unit, title, category totals and list items that the
     * report adapter displays.
     */
    public SummaryData summary;
    // 存储按年分组且排序后的数据
    public TreeMap amountMap;

    /**
     * Label taken from the accounting_unit string array at the view model's unit index; reused as
     * the summary unit each time the header total is refreshed.
     */
    public String yearText;

    public RecyclerView recyclerView;

    /**
     * Theme type and custom theme color read from the view model; they are always passed together
     * to AppUtils.resolveColor.
     */
    public int savedMonth;
    public int customColor;

    public View headerView;

    /**
     * Resolved theme color, handed to the report adapter and used for the header gradient.
     */
    public int color;

    /**
     * List position (scrollY) and pixel offset (scrollX) to restore, taken from the period pair
     * stored in StatisticsViewModel.
     */
    public int scrollY;
    public int scrollX;
    /**
     * Set in onCreateView and cleared by SummaryObserver after the first restore, so the saved
     * position is applied once per view.
     */
    public boolean pendingScroll;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 使用ViewModelProvider初始化ViewModel
        accountViewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class
        );
        summaryViewModel = new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);
        savedMonth = accountViewModel.getThemeType2();
        customColor = accountViewModel.getCustomThemeColor();
        color = AppUtils.resolveColor(
                savedMonth, customColor, requireContext());

        // A 0 result from resolveColor is treated as no theme color and replaced by the
        // fab_background resource color.
        if (color == 0) {
            color = ContextCompat.getColor(requireContext(),
                    R.color.fab_background);
        } else  {
            color = AppUtils.resolveColor(
                    savedMonth, customColor, requireContext());
        }
        // 设置摘要
        yearText = requireContext().getResources().getTextArray(R.array.accounting_unit)[accountViewModel.getAccountUnit2()].toString();
        // summary is non-null here only because onCreateView runs before onActivityCreated. A unit
        // index outside the accounting_unit array throws ArrayIndexOutOfBoundsException on the
        // line above.
        summary.unit = yearText;

        // With no stored pair both values are 0, so the list starts at its first item with no
        // offset; the pair's second value is the position and its first value is the offset.
        scrollY = summaryViewModel.getPeriodData().getValue() != null ? ((IntPair) summaryViewModel.getPeriodData().getValue()).second : ZERO;
        scrollX = summaryViewModel.getPeriodData().getValue() != null ? ((IntPair) summaryViewModel.getPeriodData().getValue()).first : ZERO;

        // 用已有的年度数据填充按年排序的映射
        TreeMap map = new TreeMap(new YearComparator(0));
        // Created on demand because the view model may not have built it yet, and it must exist
        // before observe is called below.
        if (accountViewModel.incomeLiveData == null) {
            accountViewModel.incomeLiveData = new MutableLiveData();
        }
        List list = (List) accountViewModel.incomeLiveData.getValue();
        if (list != null) {
            for (AccountSummary item : (List<AccountSummary>) list) {
                map.put(item.key, item.amount);
            }
        }
        // The TreeMap orders keys with YearComparator, so yearList below follows that order rather
        // than the order of the source list.
        amountMap = map;

        accountYear = accountViewModel.getAccountYear2();
        yearSpinner = requireView().findViewById(R.id.year_spinner);
        TextView yearInfo = requireView().findViewById(R.id.dateInfo);
        TextView amountDB = requireView().findViewById(R.id.allowance);
        TextView dateDB = requireView().findViewById(R.id.date);
        TextView totalView = requireView().findViewById(R.id.allowanceInfo);
        yearSpinner.setTextColor(requireContext().getColor(R.color.text_color_quaternary));

        // 获取头部视图
        headerView = requireView().findViewById(R.id.accounting);

        // 如果列表非空，更新 Spinner
        yearList = new ArrayList<>(amountMap.keySet());
        int yearListSize = yearList.size();
        // The spinner appears only when there is a choice: three years show it with data attached,
        // while one year or none hide it.
        yearSpinner.setVisibility(yearListSize > 1 ? View.VISIBLE : View.GONE);

        if (yearListSize > 1) {
            yearSpinner.attachDataSource(yearList);
        }

        StringBuilder sb = new StringBuilder();
        String appendText = "";
        // No years gives AppFormats.yearKey(), and one year gives that year, each with 年 appended in a Chinese
        // locale. Two or more years give an empty prefix, because the spinner shows the year.
        if (yearListSize == ZERO) {
            appendText = String.valueOf(AppFormats.yearKey()) + (ViewUtils.isChinese(requireContext()) ? "年" : "");
        }
        else if (yearListSize <= 1) {
            appendText = yearList.get(ZERO) + (ViewUtils.isChinese(requireContext()) ? "年" : "");
        }
        yearInfo.setText(sb.append(appendText).append(summary.title).toString());

        // 获取 RecyclerView 组件
        recyclerView = (RecyclerView) requireView().findViewById(R.id.details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, the same as the constructor argument.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        ReportAdapter mAdapter = new ReportAdapter(1);

        // 首次使用时创建 12 项均为 false 的状态数组
        if (summaryViewModel.expandStatesLiveData == null) {
            summaryViewModel.expandStatesLiveData = new MutableLiveData();
            // The twelve collapsed flags are created only once per activity-scoped view model, so
            // the expansion state survives when this view is recreated.
            Boolean[] states = new Boolean[12];
            Arrays.fill(states, Boolean.FALSE);
            summaryViewModel.expandStatesLiveData.setValue(states);
        }
        // The adapter receives the same array object that the LiveData holds, not a copy.
        mAdapter.selectedFlags = (Boolean[]) summaryViewModel.expandStatesLiveData.getValue();

        mAdapter.extra = new AccountItemListener(this);


        mAdapter.accountFilter = new AccountItemListener(this);

        this.recyclerView.setAdapter(mAdapter);
        mAdapter.color = color;

        // 使用观察者模式监听数据变化
        accountViewModel.incomeLiveData.observe(getViewLifecycleOwner(),
                new AccountSelectionListener(this, amountDB, dateDB));
        // These observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and registered again for the next view. incomeLiveData drives amountMap,
        // yearList and the header total, while the list and expense LiveData feed SummaryObserver
        // in modes 0 and 1.
        accountViewModel.getListLiveData().observe(getViewLifecycleOwner(),
                new SummaryObserver(this, mAdapter, totalView, 0));
        // Like incomeLiveData, this is created if absent so that observe has an object to attach
        // to.
        if (accountViewModel.expenseListLiveData == null) {
            accountViewModel.expenseListLiveData = new MutableLiveData();
        }
        accountViewModel.expenseListLiveData.observe(getViewLifecycleOwner(),
                new SummaryObserver(this, mAdapter, totalView, 1));
        // 使用观察者模式监听 Spinner 选项的变化
        yearSpinner.setOnSpinnerItemSelectedListener(
                new AccountSelectionListener(this, amountDB, dateDB));

        recyclerView.addOnScrollListener(new ScrollPositionListener(4, this));

        // The header gradient and the disabled overscroll glow are applied only for a non-zero
        // color.
        if (color != 0) {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{ViewUtils.getGradientColors(color)[0], ViewUtils.getGradientColors(color)[1]}
            );
            headerView.setBackground(gradient);
            // 关闭滑动边缘效果
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        summary = new SummaryData();
        summary.title = requireContext().getResources().getString(R.string.summary_title);
        pendingScroll = true;
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // View references are dropped because the fragment can outlive its view; detaching the
        // adapter lets the RecyclerView release it.
        yearSpinner = null;

        recyclerView.setAdapter(null);
        recyclerView = null;
        headerView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 恢复状态
        if (yearList.size() > 1 && yearList.contains(accountYear)) {
            // Reselects the kept year on the rebuilt spinner; skipped with one year or none, and
            // when the year is not in the list.
            yearSpinner.setSelectedIndex(yearList.indexOf(accountYear));
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public final void onPause() {
        // Requires the config LiveData to hold a value; the chosen year is stored in it so the
        // selection outlives this view.
        super.onPause();
        // 记录状态
        ((ConfigData) accountViewModel.getConfigLiveData().getValue()).setAccountYear(accountYear);
    }
}
