/*
 * Edits one countdown entry taken from the list held by the activity-scoped CountdownViewModel,
 * picked by the "index" argument. onCreate resolves the theme color and fetches the list;
 * onCreateView builds the bottom date-picker dialog, loads the entry's target date into
 * targetCalendar and fills the form. Toolbar, delete, save and date buttons share
 * DateCountdownClickListener with different codes, and saveCountdown writes the form back into the
 * entry and republishes the list. onDestroyView detaches the toolbar from DateActivity and drops
 * views and data references.
 */
package com.example.simplecalculate.ui.date;

import dateui.CountdownChangeListener;
import dateui.CountdownViewModel;
import app.ui.DateCountdownClickListener;
import app.picker.DatePickerView;
import pickerbuilder.DialogBuilder;
import app.util.AppUtils;

import util.ViewUtils;



import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import util.AppFormats;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.WindowInsetsPaddingListener;
import com.example.simplecalculate.ui.account.IndexedClickListener;
import com.example.simplecalculate.ui.account.IndexedCallback;
import com.example.simplecalculate.ui.activity.DateActivity;


import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import org.angmarch.views.NiceSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class DateCountdownFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Working copy of the target date: starts at the current time and is overwritten by the parsed
     * target date when that parses; saveCountdown formats it back into the entry.
     */
    public Calendar targetCalendar;
    public CountdownViewModel viewModel;
    public DatePickerView dialog;

    public Toolbar toolbar;
    public Button deleteButton;
    public Button saveButton;
    public NiceSpinner cycleSpinner;
    public EditText nameEdit;
    public EditText cycleNumberEdit;
    public EditText memoEdit;
    public Button dateButton;
    public SwitchCompat topSwitch;
    public CountdownData countdown;
    public List countdownList;
    /**
     * Position of the edited entry in countdownList; stays 0 when no arguments are given.
     */
    public int index;
    public int themeType;
    public int themeColor;
    public int color;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeType = AppSettings.themeType;
        themeColor = AppSettings.customColor;
        int color2 = AppUtils.resolveColor(themeType, themeColor, requireContext());
        // 0 means no theme color, so the countdown screen falls back to R.color.default_color.
        if (color2 == 0) {
            Context context = requireContext();
            color2 = ContextCompat.getColor(context, R.color.default_color);
        } else {
            color2 = AppUtils.resolveColor(themeType, themeColor, requireContext());
        }
        this.color = color2;

        // Scoped to the activity, so this fragment and the list screen share one
        // CountdownViewModel and one list instance.
        viewModel = (CountdownViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(CountdownViewModel.class);
        // Holds the LiveData's current value; onCreateView later reads countdownList.get(index)
        // from it, so the list must be set before this screen opens.
        countdownList = (List) viewModel.getCountdowns().getValue();
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index", 0);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        targetCalendar = Calendar.getInstance();

        CountdownChangeListener listener = new CountdownChangeListener(this);
        DialogBuilder builder = new DialogBuilder(requireContext(), listener);

        // 添加回调
        builder.setTimeChangeListener(new CountdownChangeListener(this));
        // Fields flagged true are the first three of six, so only the date parts show in the
        // picker.
        builder.setLayoutCallback(new IndexedCallback(3));
        builder.setVisibleFields(new boolean[]{true, true, true, false, false, false});
        // 设置Picker的标题
        builder.setTitleText(getString(R.string.select_time));
        // 设置Picker的content
        builder.setContentText(getString(R.string.choice));
        // 设置Picker标题的颜色
        builder.setTitleColor(color);
        // 设置文字的颜色
        builder.setTextColor(color);
        builder.applyTextStyle();
        // 设置为当前时间
        builder.selectCurrentTime();
        builder.setCancelListener(new IndexedClickListener(4));
        // 设置无动画
        builder.disableAnimation();
        // 设置日期格式
        builder.applyDateFormat();
        // 隐藏重置按钮
        builder.hideResetButton();
        // Built on every view creation; the dialog is shown later from the date button's listener.
        dialog = builder.build();
        Dialog pickerDialog = dialog.dialog;
        // Only the picker's own buttons close it, not a tap outside.
        pickerDialog.setCanceledOnTouchOutside(false);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(-1,
                        (int) (ViewUtils.getScreenHeight(requireContext()) * 0.5),
                        Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        dialog.contentContainer.setLayoutParams(params);
        View contentContainer = dialog.contentContainer;
        Context context = requireContext();
        // API 31 and later get a separate background drawable.
        int backgroundRes = Build.VERSION.SDK_INT < 31 ? R.drawable.time_picker_bg : R.drawable.time_picker_bg_31;
        contentContainer.setBackground(ContextCompat.getDrawable(context, backgroundRes));
        Window window = pickerDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
            window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
            window.setDimAmount(0.3f); //设置dialog外部透明度
        }
        // 获取倒计时
        countdown = (CountdownData) countdownList.get(index);
        // 获取倒计时的目标时间
        Date targetDate = AppFormats.parseDate(countdown.getTargetDate(), "yyyy-MM-dd HH:mm:ss");
        // If the stored string does not parse, targetCalendar keeps the current time.
        if (targetDate != null) {
            // 设置时间到日历
            targetCalendar.setTime(targetDate);
        }

        View fragmentCheckAccountLayout = inflater.inflate(R.layout.fragment_countdown_date, container, false);
        if (fragmentCheckAccountLayout != null) {
            View bottomView = fragmentCheckAccountLayout.findViewById(R.id.view_make_bg_top);
            View middleView = fragmentCheckAccountLayout.findViewById(R.id.top_layout);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            WindowInsetsPaddingListener listener2 = new WindowInsetsPaddingListener(bottomView, middleView, 2);
            // Pads the top views by window insets; installing it on the decor root replaces any
            // listener set there before.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener2);
        }
        deleteButton = fragmentCheckAccountLayout.findViewById(R.id.delete_button);
        saveButton = fragmentCheckAccountLayout.findViewById(R.id.add_countdown);
        toolbar = fragmentCheckAccountLayout.findViewById(R.id.countdown_toolbar);
        nameEdit = fragmentCheckAccountLayout.findViewById(R.id.event_edit);
        cycleNumberEdit = fragmentCheckAccountLayout.findViewById(R.id.countdown_cycle_number);
        memoEdit = fragmentCheckAccountLayout.findViewById(R.id.memo_edit);
        topSwitch = fragmentCheckAccountLayout.findViewById(R.id.top_switch);
        dateButton = fragmentCheckAccountLayout.findViewById(R.id.date_button);
        cycleSpinner = fragmentCheckAccountLayout.findViewById(R.id.cycle_spinner);
        // The switch starts on only for the last entry in the list, matching saveCountdown, which
        // moves a switched-on entry to the end. With 3 entries, index 2 starts checked.
        topSwitch.setChecked(countdownList.size() == index + 1);

        int spinnerSelectedColor = color;
        SwitchCompat switchCompat = topSwitch;
        if (switchCompat.isChecked()) {
            StateListDrawable stateListDrawable = (StateListDrawable) switchCompat.getTrackDrawable();
            GradientDrawable gradientDrawable = (GradientDrawable) stateListDrawable.getCurrent();
            // Recolors whichever track state is current while checked; an unchecked switch keeps
            // its layout colors.
            gradientDrawable.setColor(spinnerSelectedColor);
        }

        // 设置标题
        nameEdit.setText(countdown.getCountdownName());
        cycleNumberEdit.setText(countdown.getMemoText());
        // 设置日期
        dateButton.setText(AppUtils.formatDateTime(requireContext(), targetCalendar));
        // 设置循环类型
        cycleSpinner.setSelectedIndex(countdown.getCycleType());
        // 设置循环次数
        cycleNumberEdit.setText(String.valueOf(countdown.getCycleNumber()));
        // 设置备注
        memoEdit.setText(countdown.getMemoText());
        // 设置删除功能是否可见
        deleteButton.setVisibility(countdown.getType() == 0 ? 8 : 0);

        // 设置标题栏
        DateActivity activity = (DateActivity) requireActivity();
        activity.setToolbar(toolbar);
        toolbar.setTitle(requireContext().getString(R.string.title_edit_countdown));
        // 设置返回按钮点击事件
        toolbar.setNavigationOnClickListener(new DateCountdownClickListener(this, DEFAULT_VALUE));
        // 设置菜单
        setHasOptionsMenu(true);
        deleteButton.setOnClickListener(new DateCountdownClickListener(this, 1));
        saveButton.setOnClickListener(new DateCountdownClickListener(this, 2));
        dateButton.setOnClickListener(new DateCountdownClickListener(this, 3));
        // The count field is shown only for spinner position 1, the same position saveCountdown
        // requires a count for.
        cycleNumberEdit.setVisibility(cycleSpinner.getSelectedIndex() == 1 ? DEFAULT_VALUE : 8);
        // CountdownChangeListener also gets spinner selections, so it can react to cycle type
        // changes.
        cycleSpinner.setOnSpinnerItemSelectedListener(new CountdownChangeListener(this));
        return fragmentCheckAccountLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DateActivity activity = (DateActivity) requireActivity();
        // Detaches the toolbar from DateActivity before this view goes away.
        activity.setToolbar(null);

        toolbar = null;
        cycleSpinner = null;
        deleteButton = null;
        saveButton = null;
        nameEdit = null;
        dateButton = null;
        cycleNumberEdit = null;
        memoEdit = null;
        topSwitch = null;
        // countdownList and countdown are dropped too; the next onCreateView reads them again from
        // countdownList, which onCreate fetches.
        countdownList = null;
        countdown = null;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_countdown, menu);
        MenuItem saveButton2 = menu.findItem(R.id.action_save);
        // The save action follows the same rule as the delete button: hidden for type 0.
        saveButton2.setVisible(countdown.getType() != 0);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // 保存倒计时
            if (saveCountdown()) {
                // 返回上一页面
                NavController navController = Navigation.findNavController(requireView());
                // Leaves the screen only if saveCountdown accepted the input; on a validation
                // toast the user stays here.
                navController.popBackStack();
            }
        }
        // Returns true for every item, so no item is passed on to other handlers.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int color2 = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        if (color2 != 0) {
            // SRC_IN replaces the delete button background's color with the theme color while
            // keeping its shape.
            deleteButton.getBackground().setColorFilter(color2, PorterDuff.Mode.SRC_IN);
            saveButton.setTextColor(color2);
            nameEdit.setTextColor(color2);
            dateButton.setTextColor(color2);
            cycleNumberEdit.setTextColor(color2);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // 取消键盘弹出
        ViewUtils.hideKeyboard(requireContext(), requireView());
    }

    /**
     * Writes the edited fields into countdown and hands the list back to the view model. An empty
     * name, or cycle type 1 without a count, only shows a toast and changes nothing. Returns
     * whether it saved.
     */
    public final boolean saveCountdown() {
        String name = nameEdit.getText().toString();
        if (ViewUtils.isNotEmpty(name)) {
            if (cycleSpinner.getSelectedIndex() == 1 && !ViewUtils.isNotEmpty(cycleNumberEdit.getText().toString())) {
                Toast.makeText(requireContext().getApplicationContext(), requireContext().getString(R.string.error_empty_cycle_number), Toast.LENGTH_SHORT).show();
                return false;
            }
            // 设置标题
            countdown.setCountdownName(name);
            // 设置目标时间
            String targetTimeString = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", targetCalendar.getTime());
            countdown.setTargetDate(targetTimeString);
            // 设置目标时间是否已过
            countdown.setMinusTag(AppUtils.getDaysUntil(targetTimeString) < 0);
            // 设置是否置顶
            countdown.setTopTag(topSwitch.isChecked());
            // 设置倒计时循环类型
            countdown.setCycleType(cycleSpinner.getSelectedIndex());
            // 设置倒计时循环次数
            if (cycleSpinner.getSelectedIndex() == 1 && ViewUtils.isNotEmpty(cycleNumberEdit.getText().toString())) {
                countdown.setCycleNumber(Integer.parseInt(cycleNumberEdit.getText().toString()));
            }
            // 设置备注
            String memoBody = memoEdit.getText().toString();
            // An empty memo is stored as an empty string.
            countdown.setMemoText(!ViewUtils.isNotEmpty(memoBody) ? "" : memoBody);
            // 回传数据
            if (topSwitch.isChecked()) {
                // The same object is appended, then the old slot is removed, which moves the entry
                // to the end, e.g. [A, B, C] with index 0 becomes [A, B, C, A] and then [B, C, A].
                countdownList.add(countdown);
                countdownList.remove(index);
            } else {
                countdownList.set(index, countdown);
            }
            // The same list instance is set again so observers of the LiveData are told it
            // changed; setValue must be called on the main thread.
            viewModel.getCountdowns().setValue(countdownList);
            return true;
        } else {
            Toast.makeText(requireContext().getApplicationContext(), requireContext().getString(R.string.error_null), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
