/*
 * Bottom-sheet form for adding a countdown. onCreate resolves the theme color first, because
 * onCreateDialog tints buttons, text fields and cursors with it. onCreateDialog builds a separate
 * date picker, reads the existing list from the arguments, and prepares a new type 1 CountdownData
 * whose id is the list size. It then wires the date button, spinner, cancel and confirm buttons.
 * Confirm hands every input to SaveCountdownClickListener, which fills the entry and adds it to
 * the list of the fragment reached through fragmentRef.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.adapter.ClickDispatcher;
import app.picker.DatePickerView;
import app.ui.toolbar.TypedDelegate;
import app.util.AppUtils;
import builder.DialogBuilder;
import listener.ListenerDispatcher;
import util.ViewUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.account.BottomSheetShowListener;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.IndexedClickListener;

import java.util.ArrayList;
import java.util.Calendar;

import org.angmarch.views.NiceSpinner;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddCountdownDialogFragment extends BottomSheetDialogFragment {
    public static final int INITIAL_INDEX = 0;
    public int colorKey;
    public int colorFallbackKey;
    /**
     * The date chosen for the new countdown. It starts as now and is read by
     * SaveCountdownClickListener on save.
     */
    public Calendar calendar;
    public Button dateButton;
    public DatePickerView dialogHolder;
    /**
     * Its target is cast to AccountCountdownFragment by SaveCountdownClickListener; when this is
     * null, the new entry is not added to any list.
     */
    public ListenerDispatcher fragmentRef;
    public ArrayList countdownList = new ArrayList();
    public int themeColor;

    @Override
    public final Dialog onCreateDialog(Bundle state) {
        // Without an activity, the plain default dialog is returned and none of the form is wired.
        if (getActivity() == null) {
            return super.onCreateDialog(state);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 2131951852);
        View view = LayoutInflater.from(requireContext()).inflate(2131492977, (ViewGroup) null);
        dialog.setContentView(view);
        DialogBuilder mDatePickView = new DialogBuilder(requireContext(), new ListenerDispatcher(9, this));
        mDatePickView.setSelectChangeListener(new TypedDelegate(19, this));
        // Only the first three of the six picker fields are shown.
        mDatePickView.setDisplayFields(new boolean[]{true, true, true, false, false, false});
        mDatePickView.setCancelText(getString(2131886268));
        mDatePickView.setConfirmText(getString(2131886386));
        mDatePickView.applyTitleStyle();
        mDatePickView.applyButtonStyle();
        mDatePickView.setCustomListener(new IndexedClickListener(3));
        mDatePickView.applyItemStyle();
        mDatePickView.applyDividerStyle();
        mDatePickView.applyDialogStyle();
        DatePickerView picker = mDatePickView.build();
        this.dialogHolder = picker;
        Dialog mainDialog = picker.dialog;
        mainDialog.setCanceledOnTouchOutside(false);
        // The picker panel spans the full width (-1) and half the screen height, so a 2000 px
        // screen gives 1000 px; gravity 17 centers it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, (int) (ViewUtils.getScreenHeight(requireContext()) * 0.5d));
        layoutParams.gravity = 17;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        this.dialogHolder.rootView.setLayoutParams(layoutParams);
        Context pickerContext = requireContext();
        // A different background drawable is used below API 31 than from 31 on.
        this.dialogHolder.rootView.setBackground(ContextCompat.getDrawable(pickerContext, Build.VERSION.SDK_INT < 31 ? 2131230861 : 2131230829));
        Window w = mainDialog.getWindow();
        if (w != null) {
            w.setWindowAnimations(2131952424);
            // Gravity 80 is BOTTOM, so the picker sits at the bottom edge over a half-dimmed
            // backdrop.
            w.setGravity(80);
            w.setDimAmount(0.5f);
        }
        Bundle args = getArguments();
        if (args != null) {
            // Replaces the empty default list with the one passed in; here it is used only for its
            // size.
            this.countdownList = args.getParcelableArrayList("countdownDataList");
        }
        dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
        this.calendar = Calendar.getInstance();
        CountdownData countdownData = new CountdownData();
        // The id equals the current list size, so 8 entries give id 8. Type 1 marks the entry for
        // refreshTargetDate in AccountCountdownFragment.
        countdownData.setId(this.countdownList.size());
        countdownData.setType(1);
        Button buttonCancel = (Button) view.findViewById(R.id.custom_btn_cancel);
        Button buttonConfirm = (Button) view.findViewById(R.id.custom_btn_confirm);
        this.dateButton = (Button) view.findViewById(R.id.custom_choice_date);
        EditText editTextTitle = (EditText) view.findViewById(R.id.custom_et_title);
        EditText editTextDays = (EditText) view.findViewById(R.id.custom_et_days);
        EditText editTextMemo = (EditText) view.findViewById(R.id.custom_et_memo);
        NiceSpinner nspinner = (NiceSpinner) view.findViewById(R.id.custom_cycle_selector);
        SwitchCompat switchTop = (SwitchCompat) view.findViewById(R.id.custom_switch_top);
        buttonConfirm.setTextColor(this.themeColor);
        editTextTitle.setTextColor(this.themeColor);
        // Tint the text cursor with the theme color (API 29+).
        if (Build.VERSION.SDK_INT >= 29) {
            CompatApi.setTextSelectHandle(editTextTitle);
            Drawable titleCursor = editTextTitle.getTextCursorDrawable();
            titleCursor.setTint(this.themeColor);
            editTextTitle.setTextCursorDrawable(titleCursor);
        }
        editTextDays.setTextColor(this.themeColor);
        if (Build.VERSION.SDK_INT >= 29) {
            CompatApi.setTextSelectHandle(editTextDays);
            Drawable daysCursor = editTextDays.getTextCursorDrawable();
            daysCursor.setTint(this.themeColor);
            editTextDays.setTextCursorDrawable(daysCursor);
        }
        this.dateButton.setTextColor(this.themeColor);
        switchTop.setOnCheckedChangeListener(new SwitchCheckListener(this, switchTop));
        // Shows the starting date, which is now, until the user picks one.
        this.dateButton.setText(AppUtils.formatDateTime(requireContext(), this.calendar));
        this.dateButton.setOnClickListener(new DispatchClickListener(6, this));
        nspinner.setOnSpinnerItemSelectedListener(new ListenerDispatcher(8, editTextDays));
        ViewUtils.showKeyboard(dialog, editTextTitle);
        buttonCancel.setOnClickListener(new ClickDispatcher(this, 11, dialog));
        // The sheet closes only after this listener saves successfully.
        buttonConfirm.setOnClickListener(new SaveCountdownClickListener(this, editTextTitle, countdownData, switchTop, nspinner, editTextDays, editTextMemo, dialog));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewUtils.getScreenWidth(requireContext());
        // The sheet takes the full screen width and 93% of the height, so a 2000 px screen gives
        // 1860 px.
        params.height = (int) (ViewUtils.getScreenHeight(requireContext()) * 0.93d);
        view.setLayoutParams(params);
        if (Build.VERSION.SDK_INT < 31) {
            view.setBackground(ContextCompat.getDrawable(requireContext(), 2131230861));
        }
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(2131951856);
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        this.colorKey = AppSettings.themeType;
        this.colorFallbackKey = AppSettings.customColor;
        int colorResult;
        if (AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext()) == 0) {
            Context context = requireContext();
            colorResult = ContextCompat.getColor(context, 2131099785);
        } else {
            colorResult = AppUtils.resolveColor(this.colorKey, this.colorFallbackKey, requireContext());
        }
        this.themeColor = colorResult;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the button and picker; the next onCreateDialog builds both again.
        this.dateButton = null;
        this.dialogHolder = null;
    }
}
