/*
 * Date-interval calculator with a start-date button, an end-date button, a digit keypad and a
 * summary line. Keys typed on the keypad collect in inputBuffer as a day count; updateDisplay adds
 * that many days to startDate or subtracts them from endDate, depending on which button is
 * selected, then formatInterval renders years, months, days and total days. initData sets both
 * dates to today and resolves the theme color; it writes button text, so it runs only after
 * onCreateView has found the views. The theme color is applied when the view is created and again
 * in onResume.
 */
package com.example.simplecalculate.ui.date;

import base.BaseCalcFragment;
import app.util.AppUtils;
import app.holder.DispatchHolder;
import listener.ListenerDispatcher;
import dateui.ToggleClickListener;


import util.ViewUtils;


import android.graphics.BlendModeColorFilter;

import app.picker.DatePickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.IndexedCallback;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;

import eightbitlab.com.blurview.BlurView;

import timber.log.Timber;

import java.util.Calendar;
import java.util.WeakHashMap;

import pickerbuilder.DialogBuilder;
import editor.ExpressionEditor;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public class DateFragment extends BaseCalcFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Typed day count, capped at seven characters by onClick; updateDisplay turns an empty buffer
     * into "0".
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    /**
     * Appends keypad characters to inputBuffer; formatInterval also uses its static
     * formatWithSeparator for the total-day count.
     */
    public final ExpressionEditor numberInput = new ExpressionEditor();
    public LinearLayout backgroundLayout;
    public Button startDateButton;
    public Button endDateButton;
    public TextView summaryText;
    public ImageButton deleteButton;
    /**
     * Start and end of the interval; initData points both at one shared Calendar, and
     * updateDisplay replaces one of them with a new instance instead of changing it.
     */
    public Calendar pickedCalendar;
    public Calendar startDate;
    public Calendar endDate;
    public DatePickerView dialog;
    public int currentThemeType;
    public int currentThemeColor;
    /**
     * Theme color from initData, or R.color.default_date_cal_color when there is none; used for
     * the picker's title and text.
     */
    public int color;

    public final void applyThemeColor(int themeColor) {
        // 0 means no theme color, so the delete button and background keep their layout colors.
        if (themeColor == DEFAULT_VALUE) {
            return;
        }
        // 设置删除按钮颜色
        deleteButton.setBackgroundColor(themeColor);
        // API 29 and later take a BlendModeColorFilter; older versions use the PorterDuff
        // overload. SRC_OVER draws the color over the background.
        if (Build.VERSION.SDK_INT >= 29) {
            // 设置背景颜色
            Drawable background = backgroundLayout.getBackground();
            background.setColorFilter(new BlendModeColorFilter(themeColor, BlendMode.SRC_OVER));
        } else {
            backgroundLayout.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_OVER);
        }
    }

    public final String formatDate(Calendar calendar) {
        // Calendar.MONTH counts from 0, so 1 is added, e.g. January gives 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Chinese locales get year/month/day markers, e.g. 2024年3月5日; others get 2024/3/5.
        if (ViewUtils.isChinese(requireContext())) {
            return calendar.get(Calendar.YEAR) + "年" + month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
        return calendar.get(Calendar.YEAR) + "/" + month + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public final String formatInterval(Calendar start, Calendar end) {
        Calendar minCal;
        Calendar maxCal;

        long diff = end.getTimeInMillis() - start.getTimeInMillis();
        // When end is earlier, the difference is made positive and minCal holds start; otherwise
        // minCal holds end. Either way minCal ends up as the later date and maxCal as the earlier
        // one, and the subtractions below go later minus earlier.
        if (diff < 0) {
            diff = -diff;
            minCal = start;
            maxCal = end;
        } else {
            minCal = end;
            maxCal = start;
        }

        int months;
        int days;

        int years = minCal.get(Calendar.YEAR) - maxCal.get(Calendar.YEAR);

        months = minCal.get(Calendar.MONTH) - maxCal.get(Calendar.MONTH);
        // A negative month difference borrows a year, e.g. Nov 2023 to Feb 2024 gives 1 - 10 = -9,
        // so 0 years and 3 months.
        if (months < 0) {
            years -= 1;
            months += 12;
        }
        days = minCal.get(Calendar.DAY_OF_MONTH) - maxCal.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months -= 1;
            if (months < 0) {
                years -= 1;
                months += 12;
            }
            // 借一个月，按较早日期所在月份的天数计算
            int maxDay = maxCal.getActualMaximum(Calendar.DAY_OF_MONTH) - maxCal.get(Calendar.DAY_OF_MONTH) + minCal.get(Calendar.DAY_OF_MONTH);
            days = maxDay;
        }
        String intervalStr;
        if (ViewUtils.isChinese(requireContext())) {
            // Adding 12 hours before dividing by 24 rounds to the nearest whole day, so a span
            // that is an hour short or long from a daylight-saving change still counts right, e.g.
            // 23 hours gives (23 + 12) / 24 = 1.
            String obj = String.valueOf((diff + 43200000) / 86400000);
            // Groups the total-day count with commas before it goes into the summary.
            String totalDay = ExpressionEditor.formatWithSeparator(getContext(), obj, ",");
            intervalStr =
                    years + "年 " + months + "月 " + days + "日" + "\n" + "(" + totalDay + "天)";
        } else {
            String obj = String.valueOf((diff + 43200000) / 86400000);
            String totalDay = ExpressionEditor.formatWithSeparator(getContext(), obj, ",");
            intervalStr = years + " Y " + months + " M " + days + " D" + "\n" + "(" + totalDay + " days)";
        }
        return intervalStr;
    }

    public final void updateDisplay() {
        StringBuilder buffer = inputBuffer;
        if (buffer.length() == 0) {
            buffer.append(0);
        } else if (buffer.length() > 1 && buffer.charAt(0) == '0' && buffer.charAt(1) != '.') {
            buffer.delete(0, 1);
        }
        // With the start button selected the start is fixed and the count moves the end forward;
        // otherwise the end is fixed and the start moves back.
        if (!startDateButton.isSelected()) {
            // Days turn into milliseconds as a long, so the time of day is kept, e.g. end Jan 20
            // and buffer "5" give a start of Jan 15. The seven-character cap keeps the count
            // within int range.
            long startMillis = endDate.getTimeInMillis() - Integer.parseInt(buffer.toString()) * 86400000L;
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startMillis);
            startDate = startCalendar;
            startDateButton.setText(formatDate(startCalendar));
        } else {
            long endMillis = Integer.parseInt(buffer.toString()) * 86400000L + startDate.getTimeInMillis();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(endMillis);
            endDate = endCalendar;
            endDateButton.setText(formatDate(endCalendar));
        }
        summaryText.setText(formatInterval(startDate, endDate));
    }

    @Override
    public final void initData() {
        currentThemeType = AppSettings.themeType;
        currentThemeColor = AppSettings.customColor;
        int themeColorResource = AppUtils.resolveColor(currentThemeType, currentThemeColor, requireContext());
        if (themeColorResource == 0) {
            Context context = requireContext();
            themeColorResource = ContextCompat.getColor(context, R.color.default_date_cal_color);
        } else {
            // A non-zero theme color is resolved again and kept as is.
            themeColorResource = AppUtils.resolveColor(currentThemeType, currentThemeColor, requireContext());
        }
        this.color = themeColorResource;
        Calendar defaultDate = Calendar.getInstance();
        startDate = defaultDate;
        // Both dates start at the same moment, so the summary begins as zero years, months and
        // days.
        endDate = defaultDate;
        String dateString = formatDate(defaultDate);
        String summaryTemplate =
                ViewUtils.isChinese(requireContext()) ? "0 年 0月 0天" : "0 Y 0 M 0 D";
        endDateButton.setText(dateString);
        startDateButton.setText(dateString);
        summaryText.setText(summaryTemplate);
        Timber.d("DateFragment 当前主题类型:%s,自定义主题颜色:%s", new Object[]{currentThemeType, Integer.toHexString(currentThemeColor)});
    }

    @Override
    public final void onClick(View v) {
        int pressId = v.getId();
        ExpressionEditor expressionEditor = numberInput;
        StringBuilder buffer = inputBuffer;
        switch (pressId) {

            case R.id.btn_clear:
                // Clear removes only the last character; removing all of them is handled by
                // onLongClick. An empty buffer is left as is.
                if (buffer.length() != 0) {
                    buffer.delete(buffer.length() - 1, buffer.length());
                }
                // updateDisplay runs after every key, even an ignored one, so the dates and
                // summary always match the buffer.
                updateDisplay();
                break;
            case R.id.btn_dot:
                // A dot on empty input becomes "0."; otherwise a dot is added only while fewer
                // than seven characters are present.
                if (buffer.length() == 0) {
                    expressionEditor.append(buffer, "0.");
                } else if (buffer.length() > 0 && buffer.length() < 7) {
                    expressionEditor.append(buffer, ".");
                }
                updateDisplay();
                break;
            case R.id.btn_0:
                // Digits are taken only while the buffer holds fewer than seven characters; extra
                // presses just redraw the display.
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "0");
                }
                updateDisplay();
                break;
            case R.id.btn_1:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "1");
                }
                updateDisplay();
                break;
            case R.id.btn_2:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "2");
                }
                updateDisplay();
                break;
            case R.id.btn_3:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "3");
                }
                updateDisplay();
                break;
            case R.id.btn_4:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "4");
                }
                updateDisplay();
                break;
            case R.id.btn_5:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "5");
                }
                updateDisplay();
                break;
            case R.id.btn_6:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "6");
                }
                updateDisplay();
                break;
            case R.id.btn_7:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "7");
                }
                updateDisplay();
                break;
            case R.id.btn_8:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "8");
                }
                updateDisplay();
                break;
            case R.id.btn_9:
                if (buffer.length() < 7) {
                    expressionEditor.append(buffer, "9");
                }
                updateDisplay();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initData is not called here because it writes to views that exist only after
        // onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentDateLayout = inflater.inflate(R.layout.fragment_date, container, false);
        View topZone = fragmentDateLayout.findViewById(R.id.zone);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        InsetsPaddingListener listener = new InsetsPaddingListener(6, topZone);
        // Pads the top zone by window insets; setting it on the decor root replaces any listener
        // set there before.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        setupBlur((BlurView) fragmentDateLayout.findViewById(R.id.blurView), fragmentDateLayout);
        startDateButton = fragmentDateLayout.findViewById(R.id.btn_return);
        endDateButton = fragmentDateLayout.findViewById(R.id.btn_fade);
        summaryText = fragmentDateLayout.findViewById(R.id.text_calculator);
        backgroundLayout = fragmentDateLayout.findViewById(R.id.layout_dialog_list);
        // Runs once the buttons and summary view are found, since initData writes their text; the
        // theme color it sets is used for the picker below.
        initData();
        // The picker is built on every view creation, with this fragment passed into its
        // listeners.
        DialogBuilder builder = new DialogBuilder(requireContext(), new ListenerDispatcher(11, this));
        builder.setLayoutCallback(new IndexedCallback(4));
        builder.setTimeChangeListener(new DispatchHolder(20, this));
        builder.setVisibleFields(new boolean[]{true, true, true, false, false, false});
        builder.setTitleText(getString(R.string.select_time));
        builder.setContentText(getString(R.string.choice));
        builder.setTitleColor(color);
        builder.setTextColor(color);
        builder.applyTextStyle();
        builder.selectCurrentTime();
        builder.disableAnimation();
        builder.applyDateFormat();
        builder.hideResetButton();
        dialog = builder.build();
        Dialog pickerDialog = dialog.dialog;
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
        Window dialogWindow = pickerDialog.getWindow();
        if (dialogWindow != null) {
            // 添加动画
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            // 设置位置
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 设置背景效果
            dialogWindow.setDimAmount(0.3f);
        }
        deleteButton = fragmentDateLayout.findViewById(R.id.btn_clear);
        Button dotButton = fragmentDateLayout.findViewById(R.id.btn_dot);
        View button0 = fragmentDateLayout.findViewById(R.id.btn_0);
        View button1 = fragmentDateLayout.findViewById(R.id.btn_1);
        View button2 = fragmentDateLayout.findViewById(R.id.btn_2);
        View button3 = fragmentDateLayout.findViewById(R.id.btn_3);
        View button4 = fragmentDateLayout.findViewById(R.id.btn_4);
        View button5 = fragmentDateLayout.findViewById(R.id.btn_5);
        View button6 = fragmentDateLayout.findViewById(R.id.btn_6);
        View button7 = fragmentDateLayout.findViewById(R.id.btn_7);
        View button8 = fragmentDateLayout.findViewById(R.id.btn_8);
        View button9 = fragmentDateLayout.findViewById(R.id.btn_9);
        dotButton.setOnClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // A long press on clear is handled by onLongClick, which empties the whole buffer.
        deleteButton.setOnLongClickListener(this);
        // The dot key is disabled and shown in the dimmed dot color, so the keypad takes whole
        // numbers.
        dotButton.setEnabled(false);
        dotButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_day_dot_color));
        // The start button starts selected, so typed days move the end date until the selection is
        // switched.
        startDateButton.setSelected(true);
        // Both date buttons share ToggleClickListener; the second argument tells it which button
        // was pressed.
        endDateButton.setOnClickListener(new ToggleClickListener(this, DEFAULT_VALUE));
        startDateButton.setOnClickListener(new ToggleClickListener(this, 1));
        int themeColor = AppUtils.resolveColor(this.currentThemeType, this.currentThemeColor, requireContext());
        // Applied here and again in onResume, so the colors also follow a theme change made while
        // the fragment was paused.
        applyThemeColor(themeColor);
        return fragmentDateLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        backgroundLayout = null;
        startDateButton = null;
        endDateButton = null;
        summaryText = null;
        // Only the views are dropped; the buffer and dates stay on the fragment across view
        // recreation.
        deleteButton = null;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            StringBuilder buffer = inputBuffer;
            // Empties the whole buffer; updateDisplay then shows 0, so the moving date is set back
            // to the fixed one.
            buffer.delete(DEFAULT_VALUE, buffer.length());
            updateDisplay();
        }
        // Returns true for every view so the long press is consumed and no click follows it.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int themeColor = AppUtils.resolveColor(this.currentThemeType, this.currentThemeColor, requireContext());
        // The theme settings come from initData, so a color change made elsewhere appears only
        // after the view is created again.
        applyThemeColor(themeColor);
    }
}
