/*
 * Routes many unrelated clicks through one listener class. Each ClickDispatcher is built with a
 * kind number, a target and an extra. The target is usually the adapter, fragment or activity that
 * owns the view, and the extra is usually a view holder, dialog or input field. onClick casts both
 * to the types that kind expects and acts on them. List rows mostly forward their binding position
 * to a listener stored on the adapter, dialog buttons do their action and then dismiss, and the
 * two menu kinds update static AppSettings flags before launching the chosen menu item. The kind
 * given at construction must match the target and extra types, or the casts throw
 * ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.calc.temperature.OptionPicker;
import app.calc.temperature.OptionSelectListener;
import app.calc.temperature.SpeedOptionListener;
import app.calc.temperature.SpeedPreset;
import app.calc.temperature.UnitPickerFragment;

import app.ui.toolbar.TypedDelegate;

import com.example.simplecalculate.R;
import timber.log.Timber;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.Bill;
import com.example.simplecalculate.data.BillRepository;
import com.example.simplecalculate.data.BillTask;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.AccountSummary;
import com.example.simplecalculate.data.ClientInfo;
import com.example.simplecalculate.ui.account.AccountFragment;
import com.example.simplecalculate.ui.account.AccountFragment2;
import com.example.simplecalculate.ui.account.AccountItemListener;
import com.example.simplecalculate.ui.account.AccountViewModel;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.ExportSelectionListener;
import com.example.simplecalculate.ui.account.PassWordFragment;
import com.example.simplecalculate.ui.account.StatisticsViewModel;
import com.example.simplecalculate.ui.account.SubscribeConsumer;
import com.example.simplecalculate.ui.account.YearReportFragment;
import com.example.simplecalculate.ui.account.YearReportItemListener;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.feedback.FeedbackSubmitCallback;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.MenuOrderAdapter;
import com.example.simplecalculate.ui.setting.MenuOrderViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import resultcontract.ActionDispatcher;


import app.ui.CountdownAdapter;
import app.ui.AddCountdownDialogFragment;
import app.ui.CountdownViewHolder;
import dateui.CountdownViewModel;


import export.ExportAdapter;
import export.ExportFragment;
import export.ExportItem;
import export.ExportRecordViewHolder;
import export.ExportViewHolder;
import export.ScrollRunnable;

import format.NumberFormats;

import app.coordinate.Coordinate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import locationlist.LocationAdapter;
import locationlist.LocationListener;
import locationlist.LocationViewHolder;


import app.menu.PickerShowListener;
import app.menu.MenuFragment;
import menu.MenuViewHolder;

import app.menu2.MenuDataFactory;

import components.MenuAdapter;

import net.PostRequest;

import org.litepal.LitePal;

import app.ui.report.BillViewHolder;
import app.ui.report.CategoryViewHolder;
import app.ui.report.ItemListener;
import report.ItemViewHolder;
import app.ui.report.ReportAdapter;
import app.ui.stats.StatsSummary;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import stats.AccountItem;
import summary.EntryListener;
import summary.EntryViewHolder;
import app.ui.stats.StatsCategoryViewHolder;
import androidx.recyclerview.widget.RecyclerView;



import toggle.SoundToggleView;

import util.ViewUtils;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/*  按 kind 分派各处的点击事件，target 与 extra 的类型取决于 kind。 */
public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: values 0 to 26 each have their own case, and any other value
     * falls to the default sound-toggle branch.
     */
    public final int kind;
    /**
     * Owner of the clicked view, cast in each branch to the type that kind needs; most branches
     * read listeners, lists or view models from it.
     */
    public final Object target;
    /**
     * Second object for the branch, usually the view holder, dialog, button or text field; it is
     * cast without a check, so it must match the kind.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order: target comes first and kind second.
     */
    public ClickDispatcher(Object target, int kind, Object extra)
    {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Each case ends in its own return, so control never falls from one kind into the next.
     */
    @Override
    public final void onClick(View v) {
    switch (kind) {
    case 0: {
        // Forwards the holder's current binding position and the clicked view to the TypedDelegate
        // kept in the adapter's extra field.
        RecordAdapter adapter = (RecordAdapter) target;
        ImageViewHolder holder = (ImageViewHolder) extra;
        ((TypedDelegate) adapter.extra).onItemClick(holder.getBindingAdapterPosition(), v);
        return;
    }
    case 1: {
        // Plays the click feedback and closes the bottom sheet; this kind does nothing else.
        AccountFragment2 f = (AccountFragment2) target;
        BottomSheetDialog a = (BottomSheetDialog) extra;
        ViewUtils.clickFeedback(f.requireContext(), v);
        a.dismiss();
        return;
    }
    case 2: {
        // Deletes the fragment's bill, if it has one, off the main thread: a BillTask wraps the
        // repository call, runs in a Single on the io scheduler, and its result goes to a
        // SubscribeConsumer tied to the view model.
        DetailFragment f = (DetailFragment) target;
        AlertDialog s = (AlertDialog) extra;
        Bill bill = f.bill;
        if (bill != null) {
            AccountViewModel vm = f.viewModel;
            BillRepository repository = vm.dataSource.billRepository;
            BillTask task = new BillTask(repository, bill, 0);
            Single.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new SubscribeConsumer(vm, bill, 1));
        }

        // The dialog closes and the screen pops back at once, without waiting for the delete to
        // finish.
        s.dismiss();
        Navigation.findNavController(f.requireView()).popBackStack();
        return;
    }
    case 3: {
        // Closes the dialog and finishes the whole host activity, not just the fragment.
        PassWordFragment f = (PassWordFragment) target;
        AlertDialog s = (AlertDialog) extra;
        ViewUtils.clickFeedback(f.requireContext(), v);
        s.dismiss();
        f.requireActivity().finish();
        return;
    }
    case 4: {
        RecordAdapter adapter = (RecordAdapter) target;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
        // The size check only guards against a missing or empty list; the binding position then
        // indexes the list directly.
        int pos = holder.getBindingAdapterPosition();
        List list = adapter.items;
        if (list != null && list.size() > 0) {
            AccountSummary bill = (AccountSummary) adapter.items.get(pos);
            YearReportItemListener g = (YearReportItemListener) adapter.extra;
            String billDate = bill.name;
            YearReportFragment yrf = g.fragment;
            ((ConfigData) yrf.viewModel.getConfig().getValue()).setCondition(billDate);
            yrf.viewModel.setYearMode(true);

            // The source fragment's class name is passed to the destination under the key
            // fragment.
            Bundle arguments = new Bundle();
            arguments.putString("fragment", AppFormats.className(yrf));
            Navigation.findNavController(v).navigate(2131297586, arguments);
        }
        return;
    }
    case 5: {
        RecordAdapter adapter = (RecordAdapter) target;
        // Forwards the position to the ItemListener stored in the adapter's extra field.
        ItemViewHolder holder = (ItemViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        ((ItemListener) adapter.extra).onItemClick(pos, v);
        return;
    }
    case 6: {
        ReportAdapter adapter = (ReportAdapter) target;
        // Expands or collapses a category: the arrow drawable is chosen from the state before the
        // toggle, then the child list's visibility is flipped.
        CategoryViewHolder holder = (CategoryViewHolder) extra;
        boolean wasVisible = holder.itemsList.getVisibility() == View.VISIBLE;
        Drawable var3;
        if (wasVisible) {
            var3 = ContextCompat.getDrawable(holder.itemView.getContext(), 2131230965);
        } else {
            var3 = ContextCompat.getDrawable(holder.itemView.getContext(), 2131230963);
        }
        holder.arrowIcon.setImageDrawable(var3);
        holder.itemsList.setVisibility(!wasVisible ? View.VISIBLE : View.GONE);
        // The layout position is shifted down by one before indexing the summary items, so row 1
        // reads entry 0. With no data the period is empty and no month state is stored.
        int pos = holder.getLayoutPosition();
        YearReportItemListener listener = (YearReportItemListener) adapter.accountFilter;
        StatsSummary reportSummary = adapter.data;
        List entries;
        String billDate;
        if (reportSummary != null && (entries = reportSummary.items) != null) {
            billDate = ((AccountItem) entries.get(pos - 1)).period;
        } else {
            billDate = "";
        }

        // Read after the flip, so this is the new expanded state.
        boolean itemVisible = (holder.itemsList.getVisibility() == View.VISIBLE);
        YearReportFragment yearReportFragment = listener.fragment;
        // Requires a dash after the first character; an empty period gives indexOf -1 and is
        // skipped.
        if (billDate.indexOf("-") > 0) {
            // 日期形如 年-月，取月份作为下标
            int monthIndex = Integer.parseInt(billDate.substring(billDate.indexOf("-") + 1)) - 1;
            // For a period whose text after the dash is 07, parseInt gives 7 and the month index
            // is 6.
            StatisticsViewModel vm = yearReportFragment.settingsViewModel;
            // The 12-entry array is created lazily, all false, the first time any month is
            // toggled.
            if (vm.yearMonthStates == null) {
                vm.yearMonthStates = new MutableLiveData();
                Boolean[] defArr = new Boolean[12];
                Arrays.fill(defArr, Boolean.FALSE);
                vm.yearMonthStates.setValue(defArr);
            }

            // The entry is written into the held array in place and setValue is not called again,
            // so LiveData observers get no notification of this change.
            Boolean[] states = (Boolean[]) vm.yearMonthStates.getValue();
            Objects.requireNonNull(states);
            states[monthIndex] = itemVisible;
        }
        return;
    }
    case 7: {
        // Same flow as kind 4, but for the account fragment: the clicked summary's name is logged
        // and set as the config condition, year mode is turned off, and the same destination is
        // opened.
        RecordAdapter adapter = (RecordAdapter) target;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        List list = adapter.items;
        if (list != null && list.size() > 0) {
            String billDate = ((AccountSummary) adapter.items.get(pos)).name;
            AccountItemListener ailf = (AccountItemListener) adapter.extra;
            AccountFragment accountFragment = ailf.fragment;
            Timber.d("当前点击的日期%s", new Object[]{billDate});
            ((ConfigData) accountFragment.accountViewModel.getConfig().getValue()).setCondition(billDate);
            accountFragment.accountViewModel.setYearMode(false);

            Bundle arguments = new Bundle();
            arguments.putString("fragment", AppFormats.className(accountFragment));
            Navigation.findNavController(v).navigate(2131297586, arguments);
        }
        return;
    }
    case 8: {
        RecordAdapter adapter = (RecordAdapter) target;
        // Forwards the position to the item-click listener held in the adapter's extra field.
        EntryViewHolder holder = (EntryViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        ((widget.OnItemClickListener) adapter.extra).onItemClick(pos, v);
        return;
    }
    case 9: {
        ReportAdapter adapter = (ReportAdapter) target;
        // Same expand and collapse as kind 6, but the month flags go to the account fragment's
        // summary view model.
        StatsCategoryViewHolder holder = (StatsCategoryViewHolder) extra;
        boolean wasVisible = holder.itemsList.getVisibility() == View.VISIBLE;
        Drawable var3;
        if (wasVisible) {
            var3 = ContextCompat.getDrawable(holder.itemView.getContext(), 2131230965);
        } else {
            var3 = ContextCompat.getDrawable(holder.itemView.getContext(), 2131230963);
        }
        holder.arrowIcon.setImageDrawable(var3);
        holder.itemsList.setVisibility(!wasVisible ? View.VISIBLE : View.GONE);
        int pos = holder.getLayoutPosition();
        AccountItemListener listener = (AccountItemListener) adapter.accountFilter;
        StatsSummary reportSummary = adapter.data;
        List entries;
        String billDate;
        if (reportSummary != null && (entries = reportSummary.items) != null) {
            billDate = ((AccountItem) entries.get(pos - 1)).period;
        } else {
            billDate = "";
        }

        boolean itemVisible = (holder.itemsList.getVisibility() == View.VISIBLE);
        AccountFragment accountFragment = listener.fragment;
        if (billDate.indexOf("-") > 0) {
            // 日期形如 年-月，取月份作为下标
            int monthIndex = Integer.parseInt(billDate.substring(billDate.indexOf("-") + 1)) - 1;
            StatisticsViewModel viewModel = accountFragment.summaryViewModel;
            // Month indexes outside 0 to 11 are ignored, so a suffix of 00 or 13 leaves the array
            // untouched.
            if (monthIndex >= 0 && monthIndex < 12) {
                if (viewModel.monthStates == null) {
                    viewModel.monthStates = new MutableLiveData();
                    Boolean[] defArr = new Boolean[12];
                    Arrays.fill(defArr, Boolean.FALSE);
                    viewModel.monthStates.setValue(defArr);
                }

                Boolean[] states = (Boolean[]) viewModel.monthStates.getValue();
                Objects.requireNonNull(states);
                states[monthIndex] = itemVisible;
            }
        }
        return;
    }
    case 10: {
        // Opens the app's store page. For one package name it passes a fixed market package in a
        // Chinese locale and an empty one otherwise. Other package names need a particular market
        // app to be installed, and a toast is shown when it is missing.
        AboutActivity activity = (AboutActivity) target;
        AlertDialog dialog = (AlertDialog) extra;
        Timber.d("包名：%s", new Object[]{activity.getPackageName()});
        boolean isCalculatePackage = "com.example.calculate".equals(activity.getPackageName());
        String huaweiMarket = "com.huawei.appmarket";
        if (isCalculatePackage) {
            ViewUtils.openAppMarket(activity, activity.getPackageName(),
                    !ViewUtils.isChinese(activity.getApplicationContext()) ? "" : huaweiMarket);
        } else if (ViewUtils.isAppInstalled(activity.getApplicationContext(), "com.tencent.android.qqdownloader")) {
            // Among the other packages, only one name picks the installed market app; the rest use
            // the fixed market package.
            ViewUtils.openAppMarket(activity, activity.getPackageName(),
                    "com.example.simplecalculate".equals(activity.getPackageName())
                    ? "com.tencent.android.qqdownloader" : huaweiMarket);
        } else {
            Toast.makeText(activity, "请安装腾讯应用宝", 0).show();
        }

        // The dialog closes on every path, including the toast path.
        dialog.dismiss();
        return;
    }
    case 11: {
        // Plays the click feedback and closes the bottom sheet.
        AddCountdownDialogFragment fragment = (AddCountdownDialogFragment) target;
        BottomSheetDialog dialog = (BottomSheetDialog) extra;
        ViewUtils.clickFeedback(fragment.requireContext(), v);
        dialog.dismiss();
        return;
    }
    case 12: {
        CountdownAdapter adapter = (CountdownAdapter) target;
        // Forwards the binding position to the adapter's click listener.
        CountdownViewHolder holder = (CountdownViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        adapter.clickListener.onItemClick(pos, v);
        return;
    }
    case 13: {
        DateCountdownFragment fragment = (DateCountdownFragment) target;
        AlertDialog dialog = (AlertDialog) extra;
        // fragment.index must lie within the current countdown list; a negative or out-of-range
        // index leaves the list unchanged.
        CountdownViewModel viewModel = fragment.viewModel;
        int selectedIndex = fragment.index;
        if ((List) viewModel.getCountdowns().getValue() != null && selectedIndex >= 0) {
            List list = (List) viewModel.getCountdowns().getValue();
            if (selectedIndex < (list != null ? list.size() : 0)) {
                // 类型为 0 的倒数日只隐藏，其余直接删除
                if (((CountdownData) ((List) viewModel.getCountdowns().getValue()).get(selectedIndex)).getType() == 0) {
                    ((CountdownData) ((List) viewModel.getCountdowns().getValue()).get(selectedIndex)).setHidden(true);
                } else {
                    ((List) viewModel.getCountdowns().getValue()).remove(selectedIndex);
                }
            }
        }

        // The dialog closes and the back stack pops whatever the index check decided.
        dialog.dismiss();
        Navigation.findNavController(fragment.requireView()).popBackStack();
        return;
    }
    case 14: {
        // Validates and sends feedback. The contact must be non-empty and valid, then the message
        // must be non-empty. Each failure shows a toast and returns before anything is posted.
        FeedbackFragment fragment = (FeedbackFragment) target;
        EditText etContent = (EditText) extra;
        ViewUtils.clickFeedback(fragment.requireContext(), v);
        // The timestamp is set before validation, so it changes even when the submission is
        // rejected.
        fragment.clientInfo.dateTime = AppFormats.nowDateTime();
        String requestSource = fragment.contactText.getText().toString();
        if (ViewUtils.allNotEmpty(new String[]{requestSource})) {
            // In a Chinese locale the contact is accepted as either an 11-character string
            // matching the phone pattern or an email address, and it is rejected only when both
            // checks fail. Other locales accept an email address only.
            if (ViewUtils.isChinese(fragment.requireContext())) {
                // 联系方式可以是手机号或邮箱
                if ((requestSource == null || requestSource.length() < 11
                        || !requestSource.matches("^((13[0-9])|(14[0|5679])|(15[0-3])|(15[5-9])|(16[6|7])|(17[2|35678])|(18[0-9])|(19[1|89]))\\d{8}$"))
                        && !Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$").matcher(requestSource)
                        .matches()) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(), 2131886439, 0).show();
                    return;
                }
                // An accepted contact is stored both on the request and in the operator log.
                fragment.clientInfo.contact = requestSource;
                fragment.operatorLog.put("contact", requestSource);
            } else {
                if (!Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$").matcher(requestSource)
                        .matches()) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(),
                            "Email address is incorrect", 0).show();
                    return;
                }
                fragment.clientInfo.contact = requestSource;
                fragment.operatorLog.put("contact", requestSource);
            }

            String content = etContent.getText().toString();
            if (ViewUtils.allNotEmpty(new String[]{content})) {
                // The message sent is the masked text followed by the device info.
                fragment.clientInfo.message = FeedbackFragment.maskSensitiveWords(content) + FeedbackFragment.buildDeviceInfo(fragment.requireContext());
                // Masking is run again and compared with the raw text. If it changed anything, the
                // submit counter rises by 3: starting from 0, one such message reaches 3 and still
                // posts, while a second reaches 6 and is refused below.
                if (!content.equals(FeedbackFragment.maskSensitiveWords(content))) {
                    fragment.submitCount += 3;
                }

                // History is attached only when records exist and the checkbox is ticked;
                // otherwise the log is an empty string.
                if (fragment.databaseRecords.size() > 0 && fragment.checkBox.isChecked()) {
                    // 最多附带最近 20 条历史记录
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    List histories = fragment.databaseRecords;
                    // With 25 records, subList(5, 25) keeps the last 20. Gson is built with HTML
                    // escaping off, so characters such as < stay literal in the JSON.
                    String json = gson.toJson(histories.size() > 20
                            ? histories.subList(histories.size() - 20, histories.size()) : histories);
                    fragment.clientInfo.log = json != null ? json : "";
                } else {
                    fragment.clientInfo.log = "";
                }

                // When the counter is above 3, the device vibrates for 100 ms and a toast is shown
                // instead of sending the request.
                if (fragment.submitCount > 3) {
                    Vibrator vibrator = (Vibrator) fragment.requireContext().getSystemService("vibrator");
                    if (vibrator != null) {
                        vibrator.vibrate(100L);
                    }
                    Toast.makeText(fragment.requireContext().getApplicationContext(), 2131886444, 0).show();
                } else {
                    // The progress bar is shown before the post. The URL and the second post
                    // argument are read through ViewUtils.getParameter, and FeedbackSubmitCallback
                    // receives the reply.
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    Context context = fragment.requireContext();
                    ClientInfo request = fragment.clientInfo;
                    String url = ViewUtils.getParameter(context, "parameter7");
                    PostRequest poster = new PostRequest(url);
                    poster.callback = new FeedbackSubmitCallback(fragment, context);
                    Timber.d("打印Post请求参数：%s", new Object[]{new Gson().toJson(request)});
                    poster.post(request, ViewUtils.getParameter(fragment.requireContext(), "parameter6"));
                }
            } else {
                // Reached when the contact passed but the message text is empty.
                Toast.makeText(fragment.requireContext().getApplicationContext(), 2131886445, 0).show();
            }
        } else {
            // Reached when the contact field is empty.
            Toast.makeText(fragment.requireContext().getApplicationContext(), 2131886438, 0).show();
        }
        return;
    }
    case 15: {
        // Handles a click in the more-functions list.
        MenuAdapter adapter = (MenuAdapter) target;
        components.MenuViewHolder holder = (components.MenuViewHolder) extra;
        // Adapter position 0 maps to menuItems index 12, so position 3 reads entry 15.
        int index = holder.getBindingAdapterPosition() + 12;
        MenuData menu = (MenuData) adapter.menuItems.get(index);
        if (menu != null) {
            MoreFunListFragment more = (MoreFunListFragment) adapter.callback.fragment;
            Timber.d("%s_更多菜单界面---执行点击:%s", new Object[]{menu.getNavigateResId(), menu.getFunCode().name()});
            // Inside the labeled block, a plain break leaves only the switch and runs the
            // switch-to-main-calculator steps below it, while break selectMain skips those steps.
            // Either way the menu item is launched at the end.
            selectMain: {
                switch (menu.getFunCode()) {
                    case FRACTION_CAL: {
                        Context context = more.requireContext();
                        // Fraction mode toggles. If displayMode is already 2 it goes back to 1
                        // with a toast; otherwise it becomes 2 and displayModeChanged is set. Both
                        // paths then switch to the main calculator tab.
                        if (AppSettings.displayMode == 2) {
                            AppSettings.displayMode = 1;
                            Toast.makeText(context.getApplicationContext(), 2131886474, 0).show();
                            break;
                        }
                        AppSettings.displayModeChanged = true;
                        AppSettings.displayMode = 2;
                        break;
                    }
                    case MAIN_CAL:
                        break;
                    case LOGIC_CAL: {
                        // Logic mode selects tab 1 with logicMode true and skips the steps below
                        // that would reset logicMode to false.
                        FragmentActivity activity = more.requireActivity();
                        AppSettings.selectedTab = 1;
                        AppSettings.logicMode = true;
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).viewPager.setCurrentItem(1);
                        }
                        break selectMain;
                    }
                    case TAX_CAL:
                        // TAX_CAL, LOAN_CAL and RUN_SPEED_CAL fall through in turn, so each is
                        // matched by its navigation id. A match opens the page and returns without
                        // the final launch; with no match the code only leaves the block.
                        if (menu.getNavigateResId() == R.id.taxFragment) {
                            more.openPage(menu.getNavigateResId());
                            return;
                        }
                    case LOAN_CAL:
                        if (menu.getNavigateResId() == R.id.loanFragment) {
                            more.openPage(menu.getNavigateResId());
                            return;
                        }
                    case RUN_SPEED_CAL:
                        if (menu.getNavigateResId() == 2131297847) {
                            int navigationId = menu.getNavigateResId();
                            // This id opens MoreMenuListActivity, passing the id as a string and
                            // popEnable as true, instead of navigating inside the current host.
                            Intent intent = new Intent(more.requireContext(), MoreMenuListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fragmentId", String.valueOf(navigationId));
                            bundle.putBoolean("popEnable", true);
                            intent.putExtras(bundle);
                            more.startActivity(intent);
                            return;
                        }
                        break selectMain;
                    default:
                        break selectMain;
                }
                // 分数与主计算器：切换到主计算器页面
                FragmentActivity activity = more.requireActivity();
                // Shared by FRACTION_CAL and MAIN_CAL: selects tab 1 with logic mode off, and
                // moves the pager only when the host is MainActivity.
                AppSettings.selectedTab = 1;
                AppSettings.logicMode = false;
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).viewPager.setCurrentItem(1);
                }
            }
            // Runs on every path that did not return earlier.
            new ActionDispatcher(22, menu).launchMenuItem(more.requireContext());
        }
        return;
    }
    case 16: {
        // Applies the option chosen in the bottom sheet to the speed screen.
        OptionPicker picker = (OptionPicker) target;
        BottomSheetDialog dialog = (BottomSheetDialog) extra;
        OptionSelectListener listener = picker.listener;
        int selected = picker.selectedIndex;
        // The listener is cast to SpeedOptionListener, whose kind tells which field the selection
        // sets.
        SpeedOptionListener speedListener = (SpeedOptionListener) listener;
        int optionKind = speedListener.kind;
        SpeedCalFragment fragment = speedListener.fragment;
        switch (optionKind) {
            case 0:
                fragment.typeIndex = selected;
                // Kind 0 sets the source unit, kind 1 the target unit; both recalculate. Any other
                // kind applies a preset.
                fragment.historyButton.setText((CharSequence) new ArrayList(Arrays.asList(SpeedCalFragment.unitNames)).get(selected));
                fragment.updateSpeedDisplay();
                break;
            case 1:
                fragment.unitIndex = selected;
                fragment.resultButton.setText((CharSequence) new ArrayList(Arrays.asList(SpeedCalFragment.unitNames)).get(selected));
                fragment.updateSpeedDisplay();
                break;
            default: {
                // A preset sets the mode, replaces the input with the preset value shown with
                // comma grouping, and takes the preset's unit as the source unit.
                fragment.mode = selected;
                fragment.updateModeViews(selected);
                SpeedPreset selectModel = (SpeedPreset) fragment.presets.get(selected);
                StringBuilder builder = fragment.inputBuffer;
                // The buffer is emptied first, so the preset value replaces the current input
                // rather than extending it.
                builder.delete(0, builder.length());
                String value = builder.append(selectModel.value).toString();
                String formatted = NumberFormats.withSeparator(fragment.getContext(), value, ",");
                fragment.inputButton.setText(formatted);
                fragment.modeButton.setText(selectModel.name);
                fragment.typeIndex = selectModel.unitIndex;
                fragment.historyButton.setText(selectModel.unitName);
                fragment.updateSpeedDisplay();
                break;
            }
        }

        // The sheet closes after every option kind.
        dialog.dismiss();
        return;
    }
    case 17: {
        UnitPickerFragment fragment = (UnitPickerFragment) target;
        Button btn = (Button) extra;
        // The icon is chosen from soundOn before the flip; soundOn is then flipped and the new
        // value is logged.
        btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, fragment.soundOn ? 2131231079 : 2131231078, 0);
        Timber.d("点击事件声音状态：%s", new Object[]{fragment.soundOn ^= true});
        return;
    }
    case 18: {
        // Toggles one export row.
        ExportAdapter adapter = (ExportAdapter) target;
        ExportViewHolder holder = (ExportViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        CompoundButton cb = holder.checkBox;
        // The checkbox is flipped by hand because the click lands on the row, and the item's
        // selected flag is kept in step with it.
        boolean checked = !cb.isChecked();
        cb.setChecked(checked);
        ((ExportItem) adapter.items.get(pos)).selected = checked;
        ExportSelectionListener checkFactory = (ExportSelectionListener) adapter.listener;
        List selectedList = adapter.items;
        ExportFragment fragment = (ExportFragment) checkFactory.fragment;
        TextView tvSelected = (TextView) checkFactory.selectedView;
        AtomicReference recordList = (AtomicReference) checkFactory.records;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) checkFactory.scrollView;
        // If joining the selected items throws, the selection becomes null and the display still
        // updates.
        try {
            fragment.selection = ExportItem.joinSelected(selectedList);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.selection = null;
        }

        List records = (List) recordList.get();
        ExportFragment.showSelection(fragment.selection, fragment.allSelection, tvSelected);
        fragment.updateRecords(tvSelected, records);
        // Posting defers the scroll until after this click handler returns.
        horizontalScrollView.post(new ScrollRunnable(horizontalScrollView, 3));
        return;
    }
    case 19: {
        FavoriteHistoryFragment f = (FavoriteHistoryFragment) target;
        AlertDialog s = (AlertDialog) extra;
        // Plays the click feedback, then closes the dialog.
        ViewUtils.clickFeedback(f.requireContext(), v);
        s.dismiss();
        return;
    }
    case 20: {
        ExportAdapter adapter = (ExportAdapter) target;
        ExportRecordViewHolder holder = (ExportRecordViewHolder) extra;
        // Forwards the position to the ActionDispatcher stored as the adapter's listener.
        int pos = holder.getBindingAdapterPosition();
        ((ActionDispatcher) adapter.listener).onItemClick(pos, v);
        return;
    }
    case 21: {
        LocationActivity activity = (LocationActivity) target;
        EditText edt = (EditText) extra;
        // Clears the dialog flag, saves the location under the entered text and counts the click.
        activity.nameDialogShown = false;
        activity.saveLocation(v, edt);
        activity.clickCount += 1L;
        return;
    }
    case 22: {
        LocationActivity activity = (LocationActivity) target;
        AlertDialog s = (AlertDialog) extra;
        // Clears the dialog flag, starts locating, then closes the dialog.
        activity.nameDialogShown = false;
        activity.locate();
        s.dismiss();
        return;
    }
    case 23: {
        LocationAdapter adapter = (LocationAdapter) target;
        LocationViewHolder holder = (LocationViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        // The coordinate at the bound position is passed to the adapter's LocationListener.
        Coordinate coordinate = (Coordinate) adapter.items.get(pos);
        ((LocationListener) adapter.listener).onLocationSelected(coordinate);
        return;
    }
    case 24: {
        // Handles a click in the main menu grid.
        PickerShowListener adapter = (PickerShowListener) target;
        MenuViewHolder holder = (MenuViewHolder) extra;
        int pos = holder.getBindingAdapterPosition();
        // 第二页的菜单从下标 12 开始
        int index;
        // Page 0 uses the position as it is; any other page adds 12, so position 2 on page 1 reads
        // menus entry 14.
        if (adapter.page == 0) {
            index = pos;
        } else {
            index = 12 + pos;
        }

        Timber.Forest logger = Timber.Forest;
        logger.d("菜单点击事件：位置：%s index：%s，", new Object[]{pos, index});
        MenuData menu = (MenuData) adapter.menus.get(index);
        if (menu != null) {
            logger.d("菜单点击事件：数据：%s", new Gson().toJson(menu));
            // The keyboard is hidden and the search field loses focus before any action runs.
            TypedDelegate delegate = adapter.itemClickListener;
            ((MenuFragment) delegate.target).hideKeyboard();
            ((MenuFragment) delegate.target).searchInput.clearFocus();
            // Same labeled-block structure as kind 15: a plain break runs the main-calculator
            // steps, and break selectMain skips them.
            selectMain: {
                switch (menu.getFunCode()) {
                    case FRACTION_CAL: {
                        Context context = ((MenuFragment) delegate.target).requireContext();
                        if (AppSettings.displayMode == 2) {
                            AppSettings.displayMode = 1;
                            Toast.makeText(context.getApplicationContext(), 2131886474, 0).show();
                            break;
                        }
                        AppSettings.displayModeChanged = true;
                        AppSettings.displayMode = 2;
                        break;
                    }
                    case MAIN_CAL:
                        break;
                    case LOGIC_CAL: {
                        FragmentActivity activity = ((MenuFragment) delegate.target).requireActivity();
                        AppSettings.selectedTab = 1;
                        AppSettings.logicMode = true;
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).viewPager.setCurrentItem(1);
                        }
                        break selectMain;
                    }
                    case HISTORY:
                        // History opens only when the LitePal table of calculations has at least
                        // one row; otherwise a toast is shown and nothing launches.
                        if (LitePal.findAll(DataBaseCalculate.class).size() <= 0) {
                            Toast.makeText(((MenuFragment) delegate.target).requireContext().getApplicationContext(),
                                    ((MenuFragment) delegate.target).getString(2131886529), 0).show();
                            return;
                        }
                        break selectMain;
                    case AREA:
                    case LENGTH:
                    case SPEED:
                    case TEMP:
                    case MEMORY:
                    case POWER:
                    case VOLUME:
                    case MONEY:
                    case TIME:
                    case WEIGHT:
                    case HEAT:
                    case ANGEL:
                    case RESISTANCE:
                        // Converter entries switch the converter in place and return when the host
                        // is already ConvertActivity; in any other host they go on to the launch.
                        if (((MenuFragment) delegate.target).requireActivity() instanceof ConvertActivity) {
                            MenuFragment menuFragment = (MenuFragment) delegate.target;
                            CalFun funCode = menu.getFunCode();
                            ConvertActivity activity = (ConvertActivity) menuFragment.requireActivity();
                            int id = funCode.getId();
                            activity.converter.switchTo(id, false);
                            return;
                        }
                        break selectMain;
                    default:
                        break selectMain;
                }
                // 分数与主计算器：切换到主计算器页面
                FragmentActivity activity = ((MenuFragment) delegate.target).requireActivity();
                AppSettings.selectedTab = 1;
                AppSettings.logicMode = false;
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).viewPager.setCurrentItem(1);
                }
            }
            new ActionDispatcher(22, menu).launchMenuItem(((MenuFragment) delegate.target).requireContext());
        }
        return;
    }
    case 25: {
        // Toggles whether a menu entry is visible in the order editor.
        MenuOrderAdapter adapter = (MenuOrderAdapter) target;
        MenuOrderViewHolder holder = (MenuOrderViewHolder) extra;
        boolean selected = holder.checkView.isSelected();
        boolean nowSelected = !selected;
        holder.checkView.setSelected(nowSelected);
        int pos = holder.getBindingAdapterPosition();
        Context context = holder.itemView.getContext();
        // Text color and drag handle follow the new state: a row that was unselected becomes
        // selected, gets the first color and shows its handle.
        int colorId = !selected ? 2131099784 : 2131099788;
        int color = ContextCompat.getColor(context, colorId);
        holder.nameView.setTextColor(color);
        holder.dragView.setVisibility(!selected ? View.VISIBLE : View.GONE);
        ((MenuData) adapter.itemListener.fragment.menuList.get(pos)).setVisibleEnable(nowSelected);
        adapter.notifyDataSetChanged();
        return;
    }
    case 26: {
        // Restores the default menu order.
        EditMenuOrderFragment fragment = (EditMenuOrderFragment) target;
        AlertDialog s = (AlertDialog) extra;
        Timber.d("执行恢复菜单默认顺序", new Object[0]);
        // The fresh list is assigned to both the fragment and the adapter, so afterwards both hold
        // the same instance.
        ArrayList list = (ArrayList) (fragment.menuList = MenuDataFactory.buildMenuItems(fragment.requireContext()));
        MenuOrderAdapter adapter = fragment.adapter;
        adapter.items = list;
        adapter.notifyDataSetChanged();
        s.dismiss();
        return;
    }
    default: {
        // Any other kind is handled as a sound toggle: as in kind 17, the icon is chosen from
        // soundEnabled before it is flipped and logged.
        SoundToggleView toggle = (SoundToggleView) target;
        ((Button) extra).setCompoundDrawablesWithIntrinsicBounds(0, 0, toggle.soundEnabled ? 2131231079 : 2131231078, 0);
        Timber.d("点击事件声音状态：%s", new Object[]{toggle.soundEnabled ^= true});
        return;
    }
    }
    }
}
