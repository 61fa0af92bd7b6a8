/*
 * Calculates running speed and pace from a distance typed on an on-screen keypad and a duration in
 * seconds, showing km/h and the time per chosen unit. The keypad edits inputBuffer, capped at
 * seven characters, and every key handled in onClick ends in resetInput, which normalizes the
 * buffer, redraws it and calls updateSpeedDisplay. durationSeconds, typeIndex and unitIndex start
 * in initData (3600 s, distance "10", index 0) and are read by updateSpeedDisplay together with
 * SpeedPreset.unitFactors. The order of calls matters: onCreate runs initData, onViewCreated binds
 * the views and builds the duration picker, onResume draws the time and results, and onDestroyView
 * drops the view references.
 */
package com.example.simplecalculate.ui.fragment;



import S0.h_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseCalcFragment;
import calc.ClickCallback;
import calc.PickerCallback;
import calc.SpeedPreset;

import timber.log.Timber;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.IndexedCallback;
import com.example.simplecalculate.ui.account.IndexedClickListener;
import com.example.simplecalculate.ui.account.WindowInsetsPaddingListener;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;

import eightbitlab.com.blurview.BlurView;

import editor.ExpressionEditor;


import t3.a_2;

import app.util.AppUtils;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import util.AppFormats;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;

public class SpeedCalFragment extends BaseCalcFragment {
    /**
     * Four unit labels taken from string resources. The field is static, so every instance shares
     * it; initData replaces the array, and updateSpeedDisplay uses the text up to the first space
     * as the pace prefix.
     */
    public static String[] unitNames = new String[4];
    public final ExpressionEditor keypadHelper = new ExpressionEditor();
    /**
     * Typed distance as text. updateSpeedDisplay parses it with Double.parseDouble, so resetInput
     * keeps it non-empty before each calculation.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    /**
     * SpeedPreset entries built in initData; each one gets its unitName from unitNames by its
     * unitIndex.
     */
    public final ArrayList presets = new ArrayList();
    /**
     * unitIndex picks the unit for the pace line and typeIndex the factor applied to the typed
     * distance; both start at 0.
     */
    public int unitIndex;
    public int typeIndex;
    /**
     * resetInput sets this to 0 and passes it to updateModeViews.
     */
    public int mode;
    /**
     * Duration in seconds, boxed. It is unboxed in arithmetic, so it must be set (initData sets
     * 3600) before updateSpeedDisplay or onResume run.
     */
    public Long durationSeconds;
    public h_2 dialogHolder;
    public Button inputButton;
    public Button resultButton;
    public Button historyButton;
    public Button modeButton;
    public Button timeButton;
    public ImageButton deleteButton;
    public ConstraintLayout panelLayout;
    public TextView paceText;
    public TextView speedText;
    public int themeAttr;
    public int fallbackThemeAttr;
    public int textColor;

    /**
     * Splits seconds into hours, minutes and seconds and writes them into HOUR_OF_DAY (11), MINUTE
     * (12) and SECOND (13) of the current time, keeping today's date; for example, 3725 gives
     * 01:02:05. An hour outside 0..23 becomes 0. Minutes are zeroed when hours are negative or at
     * least 60, and seconds when they are negative or hours are at least 60. So 86461 (24 h 1 min
     * 1 s) shows as 00:01:01.
     */
    public static Calendar secondsToCalendar(long seconds) {
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = ((int) seconds) % 60;
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, (hours >= 0 && hours < 24) ? hours : 0);
        calendar.set(12, (hours < 0 || hours >= 60) ? 0 : minutes);
        calendar.set(13, (secs < 0 || hours >= 60) ? 0 : secs);
        return calendar;
    }

    @Override
    public final void initData() {
        super.initData();
        // Uses the same color rule as the dialog: a color resource when resolveColor returns 0,
        // otherwise the theme color resolved again.
        this.themeAttr = AppSettings.themeType;
        int fallback = AppSettings.customColor;
        this.fallbackThemeAttr = fallback;
        int resolvedColor = AppUtils.resolveColor(this.themeAttr, fallback, requireContext());
        this.textColor = resolvedColor;
        if (resolvedColor == 0) {
            Context context = requireContext();
            this.textColor = ContextCompat.getColor(context, 2131099785);
        } else {
            this.textColor = AppUtils.resolveColor(this.themeAttr, this.fallbackThemeAttr, requireContext());
        }
        // Defaults are one hour and a distance of 10. The buffer and the preset list are appended
        // to rather than replaced, so this relies on running once per instance, from onCreate.
        this.durationSeconds = 3600L;
        this.typeIndex = 0;
        this.unitIndex = 0;
        this.inputBuffer.append("10");
        ArrayList arrayList = this.presets;
        // Twenty presets: eleven with second argument 0, the first three labelled from string
        // resources, then seven with 1 and two with 2.
        arrayList.add(new SpeedPreset(10.0d, 0, getString(2131886352)));
        arrayList.add(new SpeedPreset(42.195d, 0, getString(2131886607)));
        arrayList.add(new SpeedPreset(21.0975d, 0, getString(2131886510)));
        arrayList.add(new SpeedPreset(1.0d, 0, "1km"));
        arrayList.add(new SpeedPreset(3.0d, 0, "3km"));
        arrayList.add(new SpeedPreset(5.0d, 0, "5km"));
        arrayList.add(new SpeedPreset(6.0d, 0, "6km"));
        arrayList.add(new SpeedPreset(8.0d, 0, "8km"));
        arrayList.add(new SpeedPreset(10.0d, 0, "10km"));
        arrayList.add(new SpeedPreset(15.0d, 0, "15km"));
        arrayList.add(new SpeedPreset(20.0d, 0, "20km"));
        arrayList.add(new SpeedPreset(1.0d, 1, "1Mi"));
        arrayList.add(new SpeedPreset(2.0d, 1, "2Mi"));
        arrayList.add(new SpeedPreset(3.0d, 1, "3Mi"));
        arrayList.add(new SpeedPreset(4.0d, 1, "4Mi"));
        arrayList.add(new SpeedPreset(5.0d, 1, "5Mi"));
        arrayList.add(new SpeedPreset(10.0d, 1, "10Mi"));
        arrayList.add(new SpeedPreset(20.0d, 1, "20Mi"));
        arrayList.add(new SpeedPreset(800.0d, 2, "800m"));
        arrayList.add(new SpeedPreset(1500.0d, 2, "1500m"));
        // Built before the loop below, which indexes it with each preset's unitIndex, so that
        // index must be 0 to 3.
        unitNames = new String[]{getString(2131886906), getString(2131886908), getString(2131886907), getString(2131886909)};
        for (Object preset : presets) {
            ((SpeedPreset) preset).unitName = unitNames[((SpeedPreset) preset).unitIndex];
        }
    }

    public final void updateSpeedDisplay() {
        int i = this.typeIndex;
        // typeIndex selects the divisor in SpeedPreset.unitFactors. Example: if this yields 10000
        // over the default 3600 s, speed is 2.777… per second and the km/h value passed to
        // twoDecimals is 10.0.
        double distanceMeters = Double.parseDouble(this.inputBuffer.toString()) / SpeedPreset.unitFactors[i];
        Object[] objArr = {this.durationSeconds, distanceMeters};
        Timber.Forest appLogger = Timber.Forest;
        appLogger.d("计算时间:%s  秒，里程：%s 米", objArr);
        // A zero duration gives speed 0 and a zero distance gives pace 0, instead of dividing by
        // zero.
        double speedInMetersPerSecond = this.durationSeconds != 0 ? (distanceMeters) / (this.durationSeconds) : 0.0;
        double secondsPerMeter = (distanceMeters != 0.0 ? (this.durationSeconds) / (distanceMeters) : 0.0);
        this.speedText.setText(AppFormats.twoDecimals(speedInMetersPerSecond / 1000.0 * 3600.0) + " km/h");
        TextView textView = this.paceText;
        String[] strArr = unitNames;
        int unit = this.unitIndex;
        // Keeps the label up to and including its first space. A label with no space gives indexOf
        // -1 and an empty prefix, so the line starts with just 每.
        String unitPrefix = strArr[unit].substring(0, strArr[unit].indexOf(" ") + 1);
        StringBuilder sb = new StringBuilder("每");
        sb.append(unitPrefix);
        // Seconds per meter divided by the pace unit's factor, then rounded to two decimals. For
        // 360.0: hours 0, minutes (360 % 3600) / 60 = 6, seconds 0.0, so the whole-seconds branch
        // prints 00:06:00.
        double durationOfUnit = Math.round(secondsPerMeter / SpeedPreset.unitFactors[unit] * 100.0) / 100.0;
        int hours = (int) (durationOfUnit / 3600.0);
        int minutes = (int) ((durationOfUnit % 3600.0) / 60.0);
        double seconds = durationOfUnit % 60.0;
        appLogger.d("time:%s, 时：%s,分：%s,秒:%s，", Double.valueOf(durationOfUnit), Integer.valueOf(hours), Integer.valueOf(minutes), Double.valueOf(seconds));
        // A fraction under 1 ms counts as whole seconds. With a fraction, "%05.2f" pads to two
        // integer digits: 366.5 gives "00:06:06.50". Locale.CHINA keeps a dot as the decimal separator.
        int wholeSeconds = (int) seconds;
        // Whole seconds are shown without decimals
        sb.append(String.format("%02d:%02d:%s", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes),
                (int) (seconds * 1000.0) - wholeSeconds * 1000 == 0 ? String.format("%02d", new Object[]{Integer.valueOf(wholeSeconds)})
                        : String.format(Locale.CHINA, "%05.2f", new Object[]{Double.valueOf(seconds)})}));
        textView.setText(sb.toString());
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Mode 0 shows resultButton, while other modes hide it
     * and the input button. Going back to mode 0 while the input is gone shows it again and cuts
     * the buffer down to its last character, so "12.5" becomes "5". In mode 0 with the input
     * already visible, nothing changes.
     */
    public final void updateModeViews(final int i) {
        if (i == 0 && this.inputButton.getVisibility() == 0) {
            return;
        }
        this.resultButton.setVisibility(i == 0 ? 0 : 8);
        if (i == 0 && this.inputButton.getVisibility() == 8) {
            this.inputButton.setVisibility(0);
            StringBuilder sb = this.inputBuffer;
            if (sb.length() >= 1) {
                sb.delete(0, sb.length() - 1);
                return;
            }
            return;
        }
        this.inputButton.setVisibility(8);
    }

    /**
     * Forces mode 0 and restores the mode label before normalizing the buffer. An empty buffer
     * becomes "0". Only one leading zero not followed by a point is dropped per call, so "05"
     * becomes "5" and "0.5" stays as it is.
     */
    public final void resetInput() {
        this.mode = 0;
        this.modeButton.setText(getString(2131886352));
        updateModeViews(this.mode);
        StringBuilder sb = this.inputBuffer;
        if (sb.length() == 0) {
            sb.append(0);
        } else if (sb.length() > 1 && sb.charAt(0) == '0' && sb.charAt(1) != '.') {
            sb.delete(0, 1);
        }
        String input = sb.toString();
        // The comma-grouped text is for display only; the raw buffer is what updateSpeedDisplay
        // parses.
        String formatted = ExpressionEditor.formatWithSeparator(getContext(), input, ",");
        this.inputButton.setText(formatted);
        updateSpeedDisplay();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        ExpressionEditor expressionEditor = this.keypadHelper;
        StringBuilder sb = this.inputBuffer;
        // Keys map by id to digits 0 to 9. Each appends only while the buffer is under 7
        // characters, and resetInput runs even when the key was refused.
        if (id == 2131296691) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "0");
            }
            resetInput();
            return;
        }
        if (id == 2131296692) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "1");
            }
            resetInput();
            return;
        }
        if (id == 2131296693) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "2");
            }
            resetInput();
            return;
        }
        if (id == 2131296694) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "3");
            }
            resetInput();
            return;
        }
        if (id == 2131296695) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "4");
            }
            resetInput();
            return;
        }
        if (id == 2131296696) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "5");
            }
            resetInput();
        } else if (id == 2131296697) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "6");
            }
            resetInput();
        } else if (id == 2131296698) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "7");
            }
            resetInput();
        } else if (id == 2131296699) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "8");
            }
            resetInput();
        } else if (id == 2131296700) {
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, "9");
            }
            resetInput();
        } else if (id == 2131296702) {
            // The "." key; appendDigit ignores a second point.
            if (sb.length() < 7) {
                expressionEditor.appendDigit(sb, ".");
            }
            resetInput();
        } else if (id == 2131296701) {
            // The id is deleteButton's. One character is removed; emptying the buffer leaves
            // resetInput to put "0" back.
            if (sb.length() != 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            resetInput();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initData runs here, before any view exists, so its defaults are ready when onViewCreated
        // and onResume use them.
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(2131493022, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // References are cleared so the fragment holds no views after its view is destroyed;
        // onViewCreated binds them again.
        this.deleteButton = null;
        this.panelLayout = null;
        this.timeButton = null;
        this.dialogHolder = null;
        this.inputButton = null;
        this.resultButton = null;
        this.historyButton = null;
        this.modeButton = null;
        this.paceText = null;
        this.speedText = null;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press on delete clears the whole buffer, which resetInput turns into "0". The
        // method returns true for every view, so any long press is consumed.
        if (view.getId() == 2131296701) {
            StringBuilder sb = this.inputBuffer;
            sb.delete(0, sb.length());
            resetInput();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The Chinese-unit pattern is used when ViewUtils.isChinese says so; the default 3600 s
        // shows as 01:00:00.
        String timeFormat = "HH:mm:ss";
        if (ViewUtils.isChinese(requireContext())) {
            timeFormat = "HH小时mm分ss秒";
        }
        this.timeButton.setText(AppFormats.formatDate(timeFormat, secondsToCalendar(this.durationSeconds.longValue()).getTime()));
        updateSpeedDisplay();
        // The theme color is recomputed on each resume; 0 leaves the delete button and the panel
        // with their own look. API 29 and later take a BlendModeColorFilter, earlier versions the
        // PorterDuff overload, both with SRC_OVER.
        int themeColor = AppUtils.resolveColor(this.themeAttr, this.fallbackThemeAttr, requireContext());
        if (themeColor != 0) {
            this.deleteButton.setBackgroundColor(themeColor);
            if (Build.VERSION.SDK_INT >= 29) {
                this.panelLayout.getBackground().setColorFilter(new BlendModeColorFilter(themeColor, BlendMode.SRC_OVER));
            } else {
                this.panelLayout.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_OVER);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View speedContainer = view.findViewById(2131297856);
        View keypadContainer = view.findViewById(2131296703);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // Insets from the window's root view go to the listener together with the keypad and speed
        // containers and the value 5.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsPaddingListener(keypadContainer, speedContainer, 5));
        setupBlur((BlurView) view.findViewById(2131296538), view);
        this.timeButton = (Button) view.findViewById(2131297857);
        this.panelLayout = (ConstraintLayout) view.findViewById(2131297860);
        this.inputButton = (Button) view.findViewById(2131297851);
        this.resultButton = (Button) view.findViewById(2131297862);
        this.historyButton = (Button) view.findViewById(2131297861);
        this.modeButton = (Button) view.findViewById(2131297853);
        this.paceText = (TextView) view.findViewById(2131297854);
        this.speedText = (TextView) view.findViewById(2131297855);
        this.deleteButton = (ImageButton) view.findViewById(2131296701);
        Button button = (Button) view.findViewById(2131296702);
        Button button2 = (Button) view.findViewById(2131296691);
        Button button3 = (Button) view.findViewById(2131296692);
        Button button4 = (Button) view.findViewById(2131296693);
        Button button5 = (Button) view.findViewById(2131296694);
        Button button6 = (Button) view.findViewById(2131296695);
        Button button7 = (Button) view.findViewById(2131296696);
        Button button8 = (Button) view.findViewById(2131296697);
        Button button9 = (Button) view.findViewById(2131296698);
        Button button10 = (Button) view.findViewById(2131296699);
        Button button11 = (Button) view.findViewById(2131296700);
        // All eleven keypad buttons, digits and point, route to onClick; delete also receives long
        // clicks.
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.deleteButton.setOnLongClickListener(this);
        // Builds the duration picker with PickerCallback tags 2 and 3 pointing back to this
        // fragment. The built h_2 is kept in dialogHolder until onDestroyView.
        a_2 builder = new a_2(requireContext(), new PickerCallback(this, 2));
        builder.J(new PickerCallback(this, 3));
        builder.N(new IndexedCallback(5));
        builder.P(new boolean[]{false, false, false, true, true, true});
        builder.H(getString(2131886268));
        builder.M(getString(2131886386));
        builder.G(this.textColor);
        builder.L(this.textColor);
        builder.O();
        builder.B();
        builder.p(new IndexedClickListener(5));
        builder.I();
        builder.K();
        builder.A();
        h_2 picker = builder.r();
        this.dialogHolder = picker;
        Dialog dialog = picker.i;
        // The picker dialog does not close on taps outside it.
        dialog.setCanceledOnTouchOutside(false);
        // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the picker content is full width, half
        // the screen height and anchored at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, (int) (ViewUtils.getScreenHeight(requireContext()) * 0.5d), 80);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        this.dialogHolder.a.setLayoutParams(layoutParams);
        this.dialogHolder.a.setBackground(ContextCompat.getDrawable(requireContext(), 2131230861));
        Window window = dialog.getWindow();
        // getWindow can return null, so the animations, bottom gravity and 0.3 dim are set only
        // when a window exists.
        if (window != null) {
            window.setWindowAnimations(2131952424);
            window.setGravity(80);
            window.setDimAmount(0.3f);
        }
        // ClickCallback tags 0 to 4 route the time, mode, history, result and toolbar navigation
        // taps back to this fragment.
        this.timeButton.setOnClickListener(new ClickCallback(this, 0));
        this.modeButton.setOnClickListener(new ClickCallback(this, 1));
        this.historyButton.setOnClickListener(new ClickCallback(this, 2));
        this.resultButton.setOnClickListener(new ClickCallback(this, 3));
        // The toolbar becomes the host's action bar. The host must be a MoreMenuListActivity, or
        // the cast fails with ClassCastException.
        Toolbar toolbar = (Toolbar) view.findViewById(2131297848);
        ((MoreMenuListActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickCallback(this, 4));
    }
}
