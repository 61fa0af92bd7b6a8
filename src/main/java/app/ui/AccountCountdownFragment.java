/*
 * Shows the countdown list held by the activity's CountdownViewModel, under a header naming
 * today's weekday and week of the year. initData takes that list, merges three built-in countdowns
 * computed from today's calendar plus two fixed-date ones, and refreshes user-added entries.
 * onCreateView must find the views before calling it, because it writes the header. The same list
 * object becomes the adapter's items, so code that adds to countdowns and calls
 * notifyDataSetChanged, as SaveCountdownClickListener does, updates the screen.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseCalcFragment;
import dateui.CountdownViewModel;
import app.util.AppUtils;
import builder.DialogBuilder;
import timber.log.Timber;
import util.ViewUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class AccountCountdownFragment extends BaseCalcFragment {
    public static final int INITIAL_INDEX = 0;
    public TextView todayText;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public CountdownAdapter adapter;
    /**
     * Becomes the same object as adapter.items in onCreateView; entries are CountdownData, and the
     * adapter never shows entry 0.
     */
    public List countdowns = new ArrayList();
    public int colorKey;
    public int colorFallbackKey;
    public int themeColor;

    @Override
    public final void initData() {
        this.colorKey = AppSettings.themeType;
        this.colorFallbackKey = AppSettings.customColor;
        int colorResult;
        // resolveColor returns 0 when no theme color applies, and that case falls back to a color
        // resource; the non-zero path calls it a second time for the value.
        if (AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext()) == 0) {
            Context context = requireContext();
            colorResult = ContextCompat.getColor(context, 2131099785);
        } else {
            colorResult = AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext());
        }
        this.themeColor = colorResult;
        // The provider is scoped to the activity, and the merges below modify the list object that
        // getValue returned.
        this.countdowns = (List) ((CountdownViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(CountdownViewModel.class)).getCountdowns().getValue();
        Object[] objArr = {new Gson().toJson(this.countdowns)};
        Timber.d("加载倒计时数据信息:%s", objArr);
        // Built-in countdowns: days to the weekend, to the end of the month and to the end of the year.
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Monday gives (7 - 2) % 6 = 5 and
        // Friday gives 1, while Saturday (0 % 6) and Sunday (6 % 6) both give 0.
        int daysToWeekend = (7 - calendar.get(7)) % 6;
        // Today counts as a day: on the 30th of a 31-day month, 31 - 30 + 1 = 2. The year line
        // does the same with DAY_OF_YEAR, so day 365 of 365 gives 1.
        int daysLeftInMonth = (calendar.getActualMaximum(5) - calendar.get(5)) + 1;
        int daysLeftInYear = (calendar.getActualMaximum(6) - calendar.get(6)) + 1;
        // Fixed ids 1 to 3 let mergeCountdown update the copies already in the list on later
        // loads, instead of appending duplicates.
        CountdownData weekendCountdown = new CountdownData(1, 0, getString(2131886477), daysToWeekend);
        mergeCountdown(this.countdowns, weekendCountdown);
        CountdownData monthCountdown = new CountdownData(2, 0, getString(2131886359), daysLeftInMonth);
        mergeCountdown(this.countdowns, monthCountdown);
        CountdownData yearCountdown = new CountdownData(3, 0, getString(2131886360), daysLeftInYear);
        mergeCountdown(this.countdowns, yearCountdown);
        CountdownData mayFirstCountdown = createCountdown(4, getString(2131886578), AppFormats.parseDate("2023-05-01", "yyyy-MM-dd"));
        CountdownData octoberFirstCountdown = createCountdown(5, getString(2131886703), AppFormats.parseDate("2023-10-01", "yyyy-MM-dd"));
        // The two holidays are merged only when the list holds exactly four entries after the
        // built-ins, for example one other entry plus ids 1 to 3. With five or more entries they
        // are built and then dropped.
        if (this.countdowns.size() == 4) {
            mergeCountdown(this.countdowns, mayFirstCountdown);
            mergeCountdown(this.countdowns, octoberFirstCountdown);
        }
        // Only type 1 entries, the kind AddCountdownDialogFragment creates, get their target dates
        // recomputed here.
        for (CountdownData dataItem : (List<CountdownData>) this.countdowns) {
            if (dataItem.getType() == 1) {
                AppUtils.refreshTargetDate(dataItem);
            }
        }
        Calendar calendar2 = Calendar.getInstance();
        // Field 1 is YEAR and field 3 is WEEK_OF_YEAR. The English text uses the ordinal suffix
        // that matches the number.
        String todayName = ViewUtils.isChinese(requireContext()) ? "今天是" + calendar2.get(1) + "年第" + calendar2.get(3) + "周  " + AppUtils.getWeekdayName(requireContext(), calendar2) : "Today is " + AppUtils.getWeekdayName(requireContext(), calendar2) + " the " + calendar2.get(3) + ordinalSuffix(calendar2.get(3)) + " of " + calendar2.get(1);
        this.todayText.setText(todayName);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(2131492991, container, false);
        this.addButton = (FloatingActionButton) view.findViewById(R.id.countdown_add);
        this.todayText = (TextView) view.findViewById(R.id.countdown_today);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.countdown_recyclerview);
        // Must come after the findViewById calls, because initData writes to todayText.
        initData();
        requireContext();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        mLayoutManager.setOrientation(1);
        // With reverse layout, position 0 sits at the bottom and later positions stack above it.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.adapter = new CountdownAdapter();
        CountdownAdapter adapter = this.adapter;
        // The list is passed by reference, not copied, so later adds to countdowns reach the
        // adapter once it is notified.
        adapter.items = this.countdowns;
        this.recyclerView.setAdapter(adapter);
        this.adapter.highlightColor = this.themeColor;
        this.adapter.clickListener = new DialogBuilder(20, this);
        this.addButton.setOnClickListener(new DispatchClickListener(7, this));
        int color = AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext());
        if (color != 0) {
            this.todayText.setTextColor(color);
            this.addButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.todayText = null;
        // The adapter is detached before the view is dropped; the adapter and countdowns fields
        // survive view recreation.
        this.recyclerView.setAdapter(null);
        this.recyclerView = null;
        this.addButton = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the keys stored by initData, not fresh AppSettings values.
        int color = AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext());
        if (color != 0) {
            this.todayText.setTextColor(color);
            this.addButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Finds the first entry with a matching id by linear scan. On a match it copies the name,
     * target date, and day and time distances onto that entry, keeping its other fields such as
     * hidden, memo and tags. With no match, or an empty list, the item itself is appended.
     */
    public static void mergeCountdown(List list, CountdownData countdownItem) {
        int index;
        int id = countdownItem.getId();
        int position = 0;
        while (true) {
            if (position >= list.size()) {
                index = -1;
                break;
            } else if (((CountdownData) list.get(position)).getId() == id) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        if (index >= 0) {
            ((CountdownData) list.get(index)).setCountdownName(countdownItem.getCountdownName());
            ((CountdownData) list.get(index)).setTargetDate(countdownItem.getTargetDate());
            ((CountdownData) list.get(index)).setDistanceDay(countdownItem.getDistanceDay());
            ((CountdownData) list.get(index)).setDistanceTime(countdownItem.getDistanceTime());
            return;
        }
        list.add(countdownItem);
    }

    /**
     * Builds a type 0 entry whose date is stored as formatted text. The minus tag is set when
     * getDaysUntil reports the date as passed, and refreshTargetDate then updates it.
     */
    public static CountdownData createCountdown(int id, String name, Date targetDate) {
        String targetTimeString = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", targetDate);
        CountdownData data = new CountdownData();
        data.setCountdownName(name);
        data.setId(id);
        data.setType(0);
        data.setTargetDate(targetTimeString);
        data.setMinusTag(AppUtils.getDaysUntil(targetTimeString) < 0);
        data.setTopTag(false);
        data.setCycleType(4);
        data.setMemoText("");
        data.setHidden(false);
        AppUtils.refreshTargetDate(data);
        return data;
    }

    /**
     * Numbers ending in 11, 12 or 13 take th (11th, 112th). Otherwise the last digit decides: 1st,
     * 22nd, 33rd, 40th.
     */
    private static String ordinalSuffix(int n) {
        int mod100 = n % 100;
        if (mod100 >= 11 && mod100 <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
