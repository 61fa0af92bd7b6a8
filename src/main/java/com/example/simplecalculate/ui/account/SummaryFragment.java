/*
 * Shows a yearly account summary: a bar chart of monthly balances, income and expense pie charts,
 * per-category totals, the yearly total and balance, and a list of the current month's records
 * with a bottom picker dialog. onCreate binds the activity-scoped AccountViewModel and resolves
 * the theme color. onCreateView builds the list, starts the Room query and builds the dialog.
 * onViewCreated reads each LiveData value once, draws every chart, then registers observers that
 * feed later changes back through the chart and text methods. Views and chart objects live in
 * shared fields that onViewCreated fills and onDestroyView clears, so the setup methods only work
 * while a view exists.
 */
package com.example.simplecalculate.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.simplecalculate.ui.setting.SettingBackCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecordAdapter;
import chart.ChartMarkerView;
import dialogs.DialogBuilder;
import disposable.DisposableContainer;
import enums.CategoryHelper;
import editor.ExpressionEditor;
import timber.log.Timber;
import picker.DialogHolder;
import app.picker.DispatchListener;
import androidx.room.rxjava3.RxRoom;
import app.registry.BootstrapRegistry;
import app.tasks.SortComparator;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.ui.toolbar.TypedDelegate;
import app.util.AppUtils;
import util.ViewUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.AccountQueryCallable;
import com.example.simplecalculate.data.AccountSummary;
import com.example.simplecalculate.widget.RoundedPieChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.angmarch.views.NiceSpinner;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Every field is public, and the listeners and observers built here receive this fragment as an
 * argument, so any of them can reach this shared state.
 */
public class SummaryFragment extends Fragment {
    public BarChart barChart;
    public RoundedPieChart incomePieChart;
    public PieChart expensePieChart;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public LinearLayout chartContainer;
    public BarData barData;
    /**
     * These are AccountSummary lists taken from view model LiveData in onViewCreated. Any of them
     * is null while its LiveData has no value; createIncomePieDataSet and the category loops skip
     * a null list.
     */
    public List incomeCategories;
    public List expenseCategories;
    public List incomeRecords;
    public List expenseRecords;
    public NiceSpinner yearSpinner;

    /**
     * Holds the keys of yearTotals in TreeMap order. Its size decides whether the year spinner is
     * shown (more than one year) and whether onResume restores the spinner selection.
     */
    public ArrayList yearList;
    public List yearIncomes;
    public List yearExpenses;
    /**
     * Maps each year to a float value built from the yearly income and expense lists.
     * updateYearSummary reads the selected year's entry from this field as the balance.
     */
    public TreeMap yearTotals;
    public TextView emptyText;

    public TextView yearTotalText;
    public TextView yearBalanceText;
    public TextView mainIncomeText;
    public TextView sidelineIncomeText;
    public TextView subsidyIncomeText;
    public TextView financingIncomeText;
    public TextView otherIncomeText;
    public TextView dailyExpenseText;
    public TextView socialExpenseText;
    public TextView fixedExpenseText;
    public TextView workExpenseText;
    public TextView otherExpenseText;
    public PieData incomePieData;
    public PieData expensePieData;
    public Button dateButton;
    /**
     * Maps each month key to a float balance. setupBarChart turns each entry into one bar, in the
     * map's key order.
     */
    public TreeMap balanceByMonth;
    public Date currentDate;
    public RecyclerView recyclerView;
    public RecordAdapter adapter;
    public View headerBackground;
    public AccountViewModel viewModel;
    /**
     * Holds the theme color resolved in onCreate, or a fixed color resource when resolving gives
     * 0. It is passed to the picker dialog as both the selected and the default index.
     */
    public int selectedColor;
    public int themeColor;
    public int colorIndex;
    public DialogHolder pickerDialog;
    public static final int DEFAULT_INDEX = 0;
    public String selectedYear;

    /**
     * Set to null in onDestroyView and rebuilt in onCreateView, so it can only be used while the
     * view exists.
     */
    public DisposableContainer subscriptions = new DisposableContainer(0); // 统一管理

    public SummaryFragment() {
        new ArrayList<>();
    }

    /**
     * Builds one pie slice and one color per record, in list order, so slice i is drawn with color
     * i. onViewCreated uses it for both the income and the expense categories. Amounts are stored
     * in hundredths: an amount of 12345 becomes a slice of 123.45. A null list gives an empty data
     * set, and a category string that is not an integer throws NumberFormatException from
     * Integer.parseInt.
     */
    public final PieDataSet createIncomePieDataSet(List records) {
        ArrayList pieEntries = new ArrayList<>();
        ArrayList colorList = new ArrayList<>();
        if (records != null) {
            for (AccountSummary record : (List<AccountSummary>) records) {
                float value = record.amount / 100.0f;
                // The slice label comes from the category code through AppUtils. The same code is
                // parsed again below to pick the color.
                String label = AppUtils.getRepeatLabel(requireContext(), Integer.parseInt(record.category));

                pieEntries.add(new PieEntry(value, label));

                // 按分类类型选择扇区颜色
                Context context = requireContext();
                // A type of 0 skips the ordinal switch and uses the normal text color. Any other
                // type is mapped by ordinal to a color group, and ordinals outside the listed
                // cases fall back to that same normal color. For example, ordinal 3 gives
                // income_color, and ordinals 7 to 12 share expense_button.
                int categoryType = CategoryHelper.fromCode(Integer.parseInt(record.category));
                int color;
                if (categoryType == 0) {
                    color = context.getColor(R.color.picker_text_normal);
                } else {
                    switch (CategoryHelper.ordinal(categoryType)) {
                        case 0:
                        case 2:
                            color = context.getColor(2131099934);
                            break;
                        case 1:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                            color = context.getColor(2131099940);
                            break;
                        case 3:
                            color = context.getColor(R.color.income_color);
                            break;
                        case 4:
                            color = context.getColor(2131099936);
                            break;
                        case 5:
                            color = context.getColor(2131099930);
                            break;
                        case 6:
                            color = context.getColor(2131099689);
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            color = context.getColor(R.color.expense_button);
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            color = context.getColor(2131099943);
                            break;
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                            color = context.getColor(2131099692);
                            break;
                        case 34:
                            color = context.getColor(2131099941);
                            break;
                        default:
                            color = context.getColor(R.color.picker_text_normal);
                            break;
                    }
                }
                // A color is added for every record, including the default branch, so the color
                // list always stays as long as the entry list.
                colorList.add(color);
            }
        }

        // The data set label never shows, because both pie setup methods disable the legend.
        PieDataSet dataSet = new PieDataSet(pieEntries, "Label");
        dataSet.setColors(colorList);
        return dataSet;
    }

    /**
     * Configures the expense pie from expensePieData, which onViewCreated must assign first. The
     * expenseRecords argument is used only for the center total. Values and entry labels are
     * hidden, and touch and rotation are off, so the chart is display-only with the total drawn in
     * its hole.
     */
    public final void setupExpensePie(List expenseRecords) {
        expensePieData.setDrawValues(false);
        expensePieData.setValueTextColor(requireContext().getColor(R.color.picker_text_normal)); // 值文字颜色
        expensePieData.setValueTextSize(8f);
        // ChartValueFormatter receives this fragment and a selector integer: the income pie passes
        // 0, this pie passes 1 and the bar chart x axis passes 2.
        expensePieData.setValueFormatter(new ChartValueFormatter(this, 1));

        expensePieChart.setData(expensePieData);
        // A hole radius of 68 and a transparent circle of 70, both in percent of the pie radius,
        // leave a thin translucent ring between the hole and the slices.
        expensePieChart.setHoleRadius(68f);
        expensePieChart.setTransparentCircleRadius(70f);
        expensePieChart.animateXY(1000, 1000);
        expensePieChart.setDrawCenterText(true);

        // The total is summed, turned into a decimal string and grouped with commas. If the
        // grouped text is exactly "0" the center stays blank. Otherwise the localized template
        // receives it, so a grouped 1,234 shows as "Total expense", a line break, then "-1,234".
        String amount = AppUtils.sumAmounts(expenseRecords);
        String value2 = ExpressionEditor.toDecimalString(amount);
        String fullText = ExpressionEditor.groupDigits(requireContext(), value2, ",");
        String centerText = "0".equals(fullText) ? "" : AppFormats.fillPlaceholders(ViewUtils.isChinese(requireContext()) ? "总支出\n-{}" : "Total expense\n-{}", fullText);
        expensePieChart.setCenterText(centerText);
        expensePieChart.setCenterTextSize(16f);
        expensePieChart.setHoleColor(requireContext().getColor(R.color.card_background)); //内部填充图色
        expensePieChart.setCenterTextColor(requireContext().getColor(R.color.picker_text_bright));
        Legend legend = expensePieChart.getLegend();
        legend.setEnabled(false); // 不显示说明（右上角的图标）
        expensePieChart.setDrawEntryLabels(false); // 不显示文本
        expensePieChart.setRotationEnabled(false);//不可旋转
        expensePieChart.setTouchEnabled(false);//不响应点击
        Description description = new Description();
        description.setEnabled(false);

        expensePieChart.setDescription(description);
    }

    /**
     * Mirrors setupExpensePie for incomePieData, with a plus sign in the center text. It also sets
     * the no-data text color and turns on rounded slices through RoundedPieChart.
     */
    public final void setupIncomePie(List incomeRecords) {
        incomePieData.setDrawValues(false);
        incomePieData.setValueTextColor(requireContext().getColor(R.color.picker_text_normal)); // 值文字颜色
        incomePieData.setValueTextSize(8f);
        incomePieData.setValueFormatter(new ChartValueFormatter(this, 0));

        incomePieChart.setData(incomePieData);
        incomePieChart.setNoDataTextColor(requireContext().getColor(R.color.picker_text_mixed)); // 数据缺失文字颜色
        incomePieChart.setHoleRadius(68f);
        incomePieChart.setTransparentCircleRadius(70f);
        incomePieChart.animateXY(1000, 1000);
        incomePieChart.setDrawCenterText(true);
        String amount = AppUtils.sumAmounts(incomeRecords);
        String value2 = ExpressionEditor.toDecimalString(amount);
        String fullText = ExpressionEditor.groupDigits(requireContext(), value2, ",");
        String centerText = "0".equals(fullText) ? "" : AppFormats.fillPlaceholders(ViewUtils.isChinese(requireContext()) ? "总收入\n+{}" : "Total income\n+{}", fullText);
        incomePieChart.setCenterText(centerText);
        incomePieChart.setCenterTextSize(16f);
        incomePieChart.setHoleColor(requireContext().getColor(R.color.card_background)); //内部填充图色
        incomePieChart.setCenterTextColor(requireContext().getColor(R.color.picker_text_bright));
        Description description = new Description();
        description.setEnabled(false);
        incomePieChart.setDescription(description);
        Legend legend = incomePieChart.getLegend();
        legend.setEnabled(false); // 不显示说明（右上角的图标）
        incomePieChart.setDrawEntryLabels(false); // 不显示文本
        incomePieChart.setRotationEnabled(false);//不可旋转
        incomePieChart.setTouchEnabled(false);//不响应点击
        incomePieChart.setDrawRoundedSlices(true);
    }

    /**
     * Rebuilds barData from balanceByMonth. Bars hold magnitudes, and color shows the sign: a
     * month balance of 320.5 gives a bar of 320.5 in income_color, while -80 gives a bar of 80 in
     * expense_button. X positions count from 0 in map key order, so they are indexes, and the x
     * axis formatter with selector 2 makes their labels. It needs xAxis and barChart set, which
     * onViewCreated does before calling it.
     */
    public final void setupBarChart() {
        ArrayList<BarEntry> categoryEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (balanceByMonth != null) {
            int position = 0;
            for (Object object : balanceByMonth.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                // Zero counts as non-negative, so a month with a zero balance becomes a
                // zero-height bar in income color.
                if ((float) entry.getValue() >= 0) {
                    categoryEntries.add(new BarEntry(position++, (float) entry.getValue()));
                    colors.add(requireContext().getColor(R.color.income_color));
                } else {
                    // Subtracting a negative value from 0f makes it positive, which keeps every
                    // bar above the minimum of 0 set on both y axes.
                    categoryEntries.add(new BarEntry(position++, 0f - (float) entry.getValue()));
                    colors.add(requireContext().getColor(R.color.expense_button));
                }
            }
        }

        BarDataSet dataSet = new BarDataSet(categoryEntries, "月结余统计");
        dataSet.setColors(colors);// 构造数据对象 设置颜色
        // The bars scale against rightAxis. onViewCreated stops that axis from drawing but still
        // gives it a minimum of 0.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);// 设置宽度
        barData.setValueTextSize(10f);// 设置字的大小
        barData.setDrawValues(false);
        barData.setValueTextColor(requireContext().getColor(R.color.picker_text_bright));
        xAxis.setValueFormatter(new ChartValueFormatter(this, 2));
        barChart.setData(barData);
        // notifyDataSetChanged followed by invalidate makes the chart recompute its bounds and
        // redraw after the data object is replaced.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
        // Each call attaches a new marker view. Its listener is a SummaryDataObserver with
        // selector 7, the same observer class used for the LiveData callbacks.
        ChartMarkerView markerView = new ChartMarkerView(requireContext(), barChart);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);
        markerView.setOnMarkerViewListener(new SummaryDataObserver(this, 7));
    }

    /**
     * The total text sums every value of the passed map, while the balance text reads the
     * selectedYear entry from the yearTotals field, not from the parameter. Values 1200.5 and -300
     * sum to 900.5, which String.valueOf renders as "900.5" before grouping. A missing year shows
     * from "0.0", an empty selectedYear leaves the balance text unchanged, and a null map throws
     * on entrySet.
     */
    public final void updateYearSummary(String selectedYear, TreeMap yearTotals) {
        float yearIncome = 0;
        for (Object object : yearTotals.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            yearIncome += (float) entry.getValue();
        }
        String value = String.valueOf(yearIncome);
        String fullText = ExpressionEditor.groupDigits(getContext(), value, ",");
        yearTotalText.setText(fullText);
        if (ViewUtils.isNotEmpty(selectedYear)) {
            TreeMap yearTreeMap = this.yearTotals;
            float yearExpense;
            Float yearExpenseFloat = (Float) yearTreeMap.get(selectedYear);
            if (yearExpenseFloat != null) {
                yearExpense = yearExpenseFloat;
            } else {
                yearExpense = 0;
            }
            String value2 = String.valueOf(yearExpense);
            String fullText2 = ExpressionEditor.groupDigits(getContext(), value2, ",");
            yearBalanceText.setText(fullText2); // 显示年结余
        }
    }

    /**
     * Only categories present in the data make their text visible. Texts for absent categories
     * are hidden, so another year shows none of the previous year's categories.
     */
    public final void showCategoryTotals() {
        // The texts must already have been looked up in onViewCreated, because setVisibility on a
        // null field throws.
        for (TextView text : new TextView[]{mainIncomeText, sidelineIncomeText, subsidyIncomeText, financingIncomeText, otherIncomeText,
                dailyExpenseText, socialExpenseText, fixedExpenseText, workExpenseText, otherExpenseText}) {
            text.setVisibility(View.GONE);
        }
        if (incomeCategories != null) {
            for (Object incomeCategory : incomeCategories) {
                AccountSummary one = (AccountSummary) incomeCategory;
                // Income categories map by ordinal, and ordinals 2 to 6 each have one text; any
                // other ordinal is ignored. Income entries are not merged, so if two entries share
                // an ordinal, only the later amount stays on screen.
                int icon = CategoryHelper.ordinal(CategoryHelper.fromCode(Integer.parseInt(one.category)));
                switch (icon) {
                    case 2:
                        mainIncomeText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            mainIncomeText.setText(AppFormats.fillPlaceholders("主业 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            mainIncomeText.setText(AppFormats.fillPlaceholders("Main {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 3:
                        sidelineIncomeText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            sidelineIncomeText.setText(AppFormats.fillPlaceholders("副业 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            sidelineIncomeText.setText(AppFormats.fillPlaceholders("Sideline {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 4:
                        subsidyIncomeText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            subsidyIncomeText.setText(AppFormats.fillPlaceholders("理财 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            subsidyIncomeText.setText(AppFormats.fillPlaceholders("Financing {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 5:
                        financingIncomeText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            financingIncomeText.setText(AppFormats.fillPlaceholders("补助 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            financingIncomeText.setText(AppFormats.fillPlaceholders("Subsidy {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 6:
                        otherIncomeText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            otherIncomeText.setText(AppFormats.fillPlaceholders("其他 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            otherIncomeText.setText(AppFormats.fillPlaceholders("Other {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                }
            }
        }
        if (expenseCategories != null) {
            // addAll copies only references, so the category rewrite below also changes the
            // AccountSummary objects still held in expenseCategories.
            ArrayList clustered = new ArrayList<>();

            clustered.addAll(expenseCategories);

            // 子分类归并到所属的十位大类
            for (int one = 0; one < clustered.size(); one++) {
                int category = Integer.parseInt(((AccountSummary) clustered.get(one)).category);
                if (category > 100) {
                    int squad = ((category / 10) * 10);
                    ((AccountSummary) clustered.get(one)).category = String.valueOf(squad);
                }
            }

            // Sorting uses SortComparator with selector 2. The TreeMap below still orders by its
            // String keys, so the display loop runs in lexicographic key order, with "120" before
            // "35".
            Collections.sort(clustered, new SortComparator(2));

            TreeMap newList = new TreeMap();
            for (Object o : clustered) {
                AccountSummary accountSummary = (AccountSummary) o;
                // Amounts with the same folded code are summed: code 121 with 500 and code 125
                // with 300 give one entry for 120 with 800.
                if (newList.containsKey(accountSummary.category)) {
                    Long aLong = (Long) newList.get(accountSummary.category);
                    newList.put(accountSummary.category, aLong == null ? 0L : aLong + accountSummary.amount);
                } else {
                    newList.put(accountSummary.category, accountSummary.amount);
                }
            }
            // The list is refilled with new AccountSummary objects, one per merged code, each
            // carrying its summed amount.
            clustered.clear();
            for (Object o : newList.keySet()) {
                String varKey = (String) o;
                Long value = (Long) newList.get(varKey);
                long varValue = (value == null) ? 0 : value;
                AccountSummary tree = new AccountSummary();
                tree.category = varKey;
                tree.amount = varValue;
                clustered.add(tree);
            }

            for (Object o : clustered) {
                AccountSummary one = (AccountSummary) o;
                // Expense ordinals are grouped into five texts: 7 to 12, 13 to 20, 21 to 28, 29 to
                // 33, and 34. When two merged codes land in the same group, the later one
                // overwrites the text instead of adding to it. Ordinals outside 7 to 34 are
                // ignored.
                int category = CategoryHelper.ordinal(CategoryHelper.fromCode(Integer.parseInt(one.category)));
                switch (category) {
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        dailyExpenseText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            dailyExpenseText.setText(AppFormats.fillPlaceholders("日常 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            dailyExpenseText.setText(AppFormats.fillPlaceholders("Daily {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        socialExpenseText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            socialExpenseText.setText(AppFormats.fillPlaceholders("社交 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            socialExpenseText.setText(AppFormats.fillPlaceholders("Social {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        fixedExpenseText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            fixedExpenseText.setText(AppFormats.fillPlaceholders("固定 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            fixedExpenseText.setText(AppFormats.fillPlaceholders("Fixed {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        workExpenseText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            workExpenseText.setText(AppFormats.fillPlaceholders("工作 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            workExpenseText.setText(AppFormats.fillPlaceholders("Work {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    case 34:
                        otherExpenseText.setVisibility(View.VISIBLE);
                        if (ViewUtils.isChinese(requireContext())) {
                            otherExpenseText.setText(AppFormats.fillPlaceholders("其他 {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        } else {
                            otherExpenseText.setText(AppFormats.fillPlaceholders("Other {}", ExpressionEditor.formatMoney(requireContext(), one.amount)));
                        }
                        break;
                    default:
                }
            }
        }
    }

    /**
     * Queries records of the account named "default" whose String_time falls in the month of
     * currentDate. The month is formatted as yyyy-MM to match SQLite strftime('%Y-%m'). RxRoom
     * runs the callable again whenever the DATAACCOUNT table changes, so the subscriber gets a
     * fresh result after later writes. The query runs on BootstrapRegistry.secondaryTask, and
     * results arrive on the main thread at DispatchListener together with this fragment.
     */
    public final void loadAccountData() {
        AccountDatabase accountDatabase = new AccountDatabase(requireContext());
        String month = AppFormats.formatDate("yyyy-MM", currentDate);
        AccountDao accountDao = accountDatabase.accountDao;
        // The query has two bind arguments. A null month is bound as SQL NULL, and an equality
        // comparison with NULL matches no rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DATAACCOUNT WHERE account_name=? AND strftime('%Y-%m',String_time)=?", 2);
        query.bindString(1, "default");
        if (month == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, month);
        }
        RxRoom.createObservable((RoomDatabase) accountDao.database, new String[]{"DATAACCOUNT"}, new AccountQueryCallable(accountDao, query, 1))
                .subscribeOn(BootstrapRegistry.secondaryTask).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchListener(0, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is registered with this fragment as lifecycle owner, so it only takes
        // effect while the fragment is started and is dropped when the fragment is destroyed.
        SettingBackCallback aBoolean = new SettingBackCallback(5, this, true);
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, aBoolean);

        // ViewModelProvider on the activity returns the activity-scoped AccountViewModel, so this
        // fragment shares its LiveData with any other fragment that asks the same activity for it.
        this.viewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        this.themeColor = this.viewModel.getThemeType2();
        this.colorIndex = this.viewModel.getCustomThemeColor();
        // A resolveColor result of 0 is treated as no theme color, and a fixed color resource is
        // used instead. currentDate starts at the present moment, so the first query and the date
        // button use the current month.
        if (AppUtils.resolveColor(themeColor, colorIndex, requireContext()) == 0) {
            this.selectedColor = ContextCompat.getColor(requireContext(), 2131099717);
        } else {
            this.selectedColor = AppUtils.resolveColor(themeColor, colorIndex, requireContext());
        }
        currentDate = new Date();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_manager, container, false);
        // onDestroyView drops the container; a view made again (back from a page above) needs a new one.
        if (subscriptions == null) {
            subscriptions = new DisposableContainer(0);
        }

        View statusBarSpaceView = view.findViewById(R.id.bar_space_view);

        View decor = requireActivity().getWindow().getDecorView();
        // Insets are observed on the decor's root view. InsetsPaddingListener with selector 3
        // receives the status bar spacer view.
        ViewCompat.setOnApplyWindowInsetsListener(decor.getRootView(), new InsetsPaddingListener(3, statusBarSpaceView));

        dateButton = view.findViewById(R.id.settings_linear_earn_1);

        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.emptyText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        // Reverse layout places adapter position 0 at the bottom. Orientation 1 is
        // RecyclerView.VERTICAL.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecordAdapter(2);
        recyclerView.setAdapter(adapter);
        adapter.extra = new TypedDelegate(18, this);
        // The query starts only after the adapter and its delegate are in place. Its results come
        // back asynchronously on the main thread.
        loadAccountData();

        // 初始化对话框
        DialogBuilder builder = new DialogBuilder(requireContext(), new SummaryDataObserver(this, 0));
        // The dialog is built once per view. It gets confirm and dismiss callbacks, six enable
        // flags with only the first two on, and selectedColor as both the selected and the default
        // index. configure, prepare, the header and footer calls and reset all run before create.
        builder.setOnConfirm(new DialogBuilder(19, this));

        builder.setOnDismiss(new IndexedCallback(2));

        builder.setEnabledFlags(new boolean[]{true, true, false, false, false, false});

        // 设置对话框标题
        builder.setTitle(getString(R.string.reset_account_title));
        builder.setMessage(getString(R.string.text_summary_month));
        builder.setSelectedIndex(selectedColor);
        builder.setDefaultIndex(selectedColor);
        builder.configure();
        builder.prepare();
        builder.setOnShowListener(new IndexedClickListener(2));
        builder.showHeader();
        builder.showFooter();
        builder.reset();
        pickerDialog = builder.create();
        Dialog dialog = pickerDialog.dialog;
        // Touches outside the dialog no longer cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog content is half the screen height: on a 2000 px screen the container is 1000
        // px tall. It is anchored to the bottom at full width with no side margins.
        int customHeight = (int) (ViewUtils.getScreenHeight(requireContext()) * 0.5);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                customHeight,
                Gravity.BOTTOM
        );
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        pickerDialog.container.setLayoutParams(layoutParams);
        pickerDialog.container.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.picker_block_16_0));
        Window window = dialog.getWindow();
        // The window can be null, so the animation, bottom gravity and 30 percent dim are applied
        // only when it exists.
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.3f);
        }

        // The button shows the month of currentDate, using a Chinese year-month pattern or yyyy-MM
        // otherwise. Clicks go to DispatchClickListener with selector 2.
        dateButton.setText(AppFormats.formatDate(ViewUtils.isChinese(requireContext()) ? "yyyy年MM月" : "yyyy-MM", currentDate));
        dateButton.setOnClickListener(new DispatchClickListener(2, this));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Views, charts and the dialog are dropped when the view goes away while the fragment
        // instance can live on. onCreateView and onViewCreated fill them again.
        super.onDestroyView();
        this.chartContainer = null;
        this.yearSpinner = null;
        this.barChart = null;
        this.incomePieChart = null;
        this.expensePieChart = null;
        this.mainIncomeText = null;
        this.sidelineIncomeText = null;
        this.subsidyIncomeText = null;
        this.financingIncomeText = null;
        this.otherIncomeText = null;
        this.dailyExpenseText = null;
        this.socialExpenseText = null;
        this.fixedExpenseText = null;
        this.workExpenseText = null;
        this.otherExpenseText = null;
        this.yearBalanceText = null;
        this.yearTotalText = null;
        this.headerBackground = null;
        this.dateButton = null;
        this.pickerDialog = null;
        // subscriptions is cleared before it is set to null, and the adapter is detached before
        // recyclerView is set to null. The reverse order would throw NullPointerException.
        subscriptions.clear();
        recyclerView.setAdapter(null);
        this.recyclerView = null;
        this.emptyText = null;
        this.adapter = null;
        this.subscriptions = null;
    }

    @Override
    public final void onResume() {
        // The spinner is set to selectedYear only when it holds more than one year and that year
        // is in the list. yearList is filled in onViewCreated, which runs before onResume.
        super.onResume();
        if (yearList.size() > 1) {
            if (yearList.contains(selectedYear)) {
                yearSpinner.setSelectedIndex(yearList.indexOf(selectedYear));
            }
        }
        // Falls back to a fixed ARGB constant when no theme color resolves.
        int primaryColor = AppUtils.resolveColor(themeColor, colorIndex, requireContext());
        if (primaryColor == 0) {
            primaryColor = 0xFFFA6B21;
        }
        // getGradientColors must return at least three colors, because index 2 is read. The header
        // runs from the primary color to color 1, the chart container from color 1 to color 2, and
        // the status bar takes color 2.
        int[] gradientColors = ViewUtils.getGradientColors(primaryColor);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{primaryColor, gradientColors[1]});
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{gradientColors[1], gradientColors[2]});
        headerBackground.setBackground(gradientDrawable);
        chartContainer.setBackground(gradientDrawable2);
        ViewUtils.setStatusBarColor(requireActivity(), gradientColors[2]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so requireView returns the inflated layout. It reads each
        // LiveData's current value once to draw right away, and registers observers at the end so
        // that later changes redraw.
        this.chartContainer = requireView().findViewById(R.id.chart_container);
        this.barChart = requireView().findViewById(R.id.barChart);
        incomePieChart = requireView().findViewById(R.id.incomePieChart);
        this.expensePieChart = requireView().findViewById(R.id.expensePieChart);
        TextView barChartTitle = requireView().findViewById(R.id.bar_chart_title);
        TextView incomePieTitle = requireView().findViewById(R.id.income_pie_tittle);
        TextView expensePieTitle = requireView().findViewById(R.id.expense_pie_tittle);
        TextView label = requireView().findViewById(R.id.lable);
        headerBackground = requireView().findViewById(R.id.min_chart);
        // The label is picked from a string array resource using the view model's unit index. An
        // index past the end of the array throws.
        label.setText(getResources().getStringArray(2130903041)[viewModel.getAccountUnit2()]);
        // Missing LiveData objects for these fields are created empty, so getValue and the observe
        // calls below have an object to work on. A fresh MutableLiveData returns null, and that
        // null is what AppUtils.buildYearTotals then receives.
        if (viewModel.incomeLiveData == null) viewModel.incomeLiveData = new MutableLiveData();
        this.yearIncomes = (List) viewModel.incomeLiveData.getValue();
        if (viewModel.expenseLiveData == null) viewModel.expenseLiveData = new MutableLiveData();
        this.yearExpenses = (List) viewModel.expenseLiveData.getValue();
        this.yearTotals = AppUtils.buildYearTotals(yearIncomes, yearExpenses);
        this.yearSpinner = requireView().findViewById(R.id.year_spinner);
        this.yearTotalText = requireView().findViewById(R.id.year_total);
        this.yearBalanceText = requireView().findViewById(R.id.year_balance);
        TextView yearLabel = requireView().findViewById(R.id.income_label);
        yearSpinner.setTextColor(requireContext().getColor(R.color.picker_text_normal));
        // yearList is a copy of the keys in TreeMap order, so it does not change if yearTotals is
        // rebuilt later.
        yearList = new ArrayList<>(yearTotals.keySet());
        selectedYear = viewModel.getAccountYear2();
        Timber.d("首次进入的年份信息%s", new Object[]{selectedYear});
        // With one year or none there is nothing to choose, so the spinner is hidden and gets no
        // data source. The selection listener is still attached.
        if (yearList.size() <= 1) {
            yearSpinner.setVisibility(View.GONE);
        } else {
            yearSpinner.attachDataSource(yearList);
        }
        yearSpinner.setOnSpinnerItemSelectedListener(new YearSelectListener(this, yearLabel, barChartTitle, incomePieTitle, expensePieTitle));
        // Each title fills its localized template with selectedYear, or with AppFormats.yearKey()
        // when selectedYear is empty. A year key Y gives "Y年结余" in Chinese and "In Y the balance"
        // otherwise.
        if (ViewUtils.isChinese(requireContext())) {
            yearLabel.setText(AppFormats.fillPlaceholders("{}年结余", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            barChartTitle.setText(AppFormats.fillPlaceholders("{}年每月结余统计", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            incomePieTitle.setText(AppFormats.fillPlaceholders("{}年收入统计", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            expensePieTitle.setText(AppFormats.fillPlaceholders("{}年支出统计", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
        } else {
            yearLabel.setText(AppFormats.fillPlaceholders("In {} the balance", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            barChartTitle.setText(AppFormats.fillPlaceholders("Monthly balance statistics in {}", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            incomePieTitle.setText(AppFormats.fillPlaceholders("{} income statistics", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
            expensePieTitle.setText(AppFormats.fillPlaceholders("{} expenditure statistics", ViewUtils.isNotEmpty(this.selectedYear) ? this.selectedYear : AppFormats.yearKey()));
        }
        // This runs after the year texts are found and yearTotals is built, since it reads both.
        updateYearSummary(selectedYear, yearTotals);
        if (viewModel.expenseListLiveData == null)
            viewModel.expenseListLiveData = new MutableLiveData();
        // incomeRecords receives expenseListLiveData's value and expenseRecords receives
        // incomeListLiveData's value. buildMonthlyBalance below takes them in that order.
        this.incomeRecords = (List) viewModel.expenseListLiveData.getValue();
        if (viewModel.incomeListLiveData == null)
            viewModel.incomeListLiveData = new MutableLiveData();
        this.expenseRecords = (List) viewModel.incomeListLiveData.getValue();
        Timber.d("饼图获取年统计分类数据%s", new Object[]{new Gson().toJson(viewModel.getListLiveData().getValue())});
        incomeCategories = (List) viewModel.getListLiveData().getValue();
        // Unlike the other LiveData, balanceLiveData is seeded with an empty list, so
        // expenseCategories starts as an empty list rather than null.
        if (viewModel.balanceLiveData == null) {
            viewModel.balanceLiveData = new MutableLiveData();
            ArrayList emptyList = new ArrayList<>();
            viewModel.balanceLiveData.setValue(emptyList);
        }
        Timber.d("饼图获取年统计分类数据%s", new Object[]{new Gson().toJson(viewModel.balanceLiveData.getValue())});
        expenseCategories = (List) viewModel.balanceLiveData.getValue();
        balanceByMonth = AppUtils.buildMonthlyBalance(incomeRecords, expenseRecords);
        Timber.d("打印结余账单信息%s", new Object[]{new Gson().toJson(balanceByMonth)});
        // The category texts are looked up before the observers below are registered.
        mainIncomeText = requireView().findViewById(R.id.main_income);
        sidelineIncomeText = requireView().findViewById(R.id.sideline_income);
        subsidyIncomeText = requireView().findViewById(R.id.subsidy_income);
        financingIncomeText = requireView().findViewById(R.id.financing_income);
        otherIncomeText = requireView().findViewById(R.id.other_income);
        dailyExpenseText = requireView().findViewById(R.id.daily_expense);
        socialExpenseText = requireView().findViewById(R.id.social_expense);
        fixedExpenseText = requireView().findViewById(R.id.fixed_expense);
        workExpenseText = requireView().findViewById(R.id.work_expense);
        otherExpenseText = requireView().findViewById(R.id.other_expense);
        Description description = new Description();
        description.setEnabled(false);
        this.barChart.setDescription(description);
        // Fit bars adds half a bar width to each side of the x range, so the first and last bars
        // are fully shown. Scaling is turned off on both axes.
        this.barChart.setFitBars(true);
        this.barChart.animateXY(1000, 1000);
        // 禁止缩放
        this.barChart.setScaleXEnabled(false);
        this.barChart.setScaleYEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false); // 不显示说明（右上角的图标）

        this.xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Requests 12 x labels, matching twelve month positions.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(requireContext().getColor(R.color.picker_text_bright));
        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = barChart.getAxisRight();

        // 设置左侧 Y 轴的索引线条
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        // Both y axes start at 0, matching the absolute bar values built in setupBarChart.
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);

        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        leftAxis.setEnabled(true);
        // Order matters here: xAxis is set above before setupBarChart uses it, and both PieData
        // objects exist before the setup methods read them. Both pies are built through
        // createIncomePieDataSet, so they share one color mapping.
        setupBarChart();
        incomePieData = new PieData(createIncomePieDataSet(incomeCategories));
        expensePieData = new PieData(createIncomePieDataSet(expenseCategories));
        setupIncomePie(incomeCategories);
        incomePieChart.invalidate();
        setupExpensePie(expenseCategories);
        expensePieChart.invalidate();
        // Observers bound to the view lifecycle are removed when the view is destroyed, so
        // onDestroyView does not remove them. Each SummaryDataObserver gets its own selector from
        // 1 to 6, and LiveData delivers any current value once the view is started.
        viewModel.incomeLiveData.observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 1));
        viewModel.expenseLiveData.observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 2));
        if (viewModel.expenseListLiveData == null)
            viewModel.expenseListLiveData = new MutableLiveData();
        viewModel.expenseListLiveData.observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 3));
        viewModel.incomeListLiveData.observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 4));
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 5));
        viewModel.balanceLiveData.observe(getViewLifecycleOwner(), new SummaryDataObserver(this, 6));
    }
}
