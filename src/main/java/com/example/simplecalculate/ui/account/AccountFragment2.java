/*
 * Builds the add-record sheet in code, reading the saved colour indexes, the unit and the
 * income/expense default from the hosting AccountsActivity's view model when there is one. The
 * sign spinner, the amount watcher and the colour buttons are handed this sheet, and selectButton
 * and updateButtons keep currentIndex, the per-kind remembered indexes and accountData's colour in
 * step. The save listener is attached in onStart and finds the save button as the root's last
 * child, so the order of the addView calls matters.
 */
package com.example.simplecalculate.ui.account;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.angmarch.views.NiceSpinner;

import java.util.Arrays;
import java.util.Date;

import pickerview.PickerPopup;
import picker.DialogBuilder;
import util.AppFormats;
import util.ViewUtils;

/**
 * The "add a record" sheet of the ledger: income/expense, category and sub-category, amount (two
 * decimals; a leading "-" makes it an expense), date and time, memo and one of eight colours.
 * Save (SaveClickListener 0) inserts the record and switches the ledger to its page.
 */
public class AccountFragment2 extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /** The eight record colours (RGB), the same as the record editor's. */
    public static final int[] COLORS = {2719737, 15318784, 3325232, 15174656, 10902480, 15073280, 48340, 8092544};

    /** Where the sheet was opened from: the ledger activity. */
    public static final class ActivityHolder {
        public final FragmentActivity activity;

        public ActivityHolder(FragmentActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Built once in onCreateView; its callback replaces selectedDate and refreshes the date
     * button.
     */
    public PickerPopup picker;
    /**
     * Set when the fragment is created, so until a date is picked the button shows that moment.
     */
    public Date selectedDate = new Date();
    public NiceSpinner signSpinner;
    /** The category list (the same spinner as categorySpinner). */
    public NiceSpinner typeSpinner;
    public NiceSpinner categorySpinner;
    public NiceSpinner subCategorySpinner;
    /**
     * Updated whenever the category spinner changes; it stays 0 until then.
     */
    public int selectedPosition;
    /** The colour index selected now. */
    public int currentIndex;
    /** The last colour index of an expense, and of an income. */
    public int positiveIndex;
    public int negativeIndex;
    /** The "-" shown before the amount of an expense. */
    public TextView signView;
    /**
     * True when the record is an expense; it decides whether selectButton writes positiveIndex or
     * negativeIndex. It starts from the activity's drawerHelper.enabled.
     */
    public boolean negative;
    public EditText amountInput;
    /**
     * The same EditText as amountInput, kept under a second name.
     */
    public EditText amountText;
    public EditText remarkInput;
    public Button dateButton;
    /**
     * A fresh record for each sheet; updateButtons writes its colour, and onCreateView writes its
     * unit.
     */
    public AccountData accountData = new AccountData();
    public ActivityHolder activityHolder;
    public int textColor;
    /**
     * Parallel to COLORS: button i uses normalIds[i] or selectedIds[i] as its background and
     * COLORS[i] as its tint.
     */
    public Button[] colorButtons;
    public final int[] normalIds = new int[8];
    public final int[] selectedIds = new int[8];

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityHolder = new ActivityHolder(requireActivity());
        // Outside AccountsActivity there is no view model, so both colour indexes fall back to 0
        // and the unit to null.
        AccountViewModel viewModel = requireActivity() instanceof AccountsActivity
                ? ((AccountsActivity) requireActivity()).viewModel : null;
        ConfigData config = viewModel == null ? null : (ConfigData) viewModel.getConfigData().getValue();
        positiveIndex = config == null ? 0 : config.getAccountExpenseColorIndex();
        negativeIndex = config == null ? 0 : config.getAccountIncomeColorIndex();
        // The record carries the unit the ledger is set to (ledger settings), as the export's unit column shows it.
        accountData.unit = viewModel == null ? null : getResources().getTextArray(R.array.accounting_unit)[viewModel.getAccountUnit2()].toString();
        negative = requireActivity() instanceof AccountsActivity
                && ((AccountsActivity) requireActivity()).drawerHelper.enabled;
        // OR-ing in 0xFF000000 makes the RGB value from COLORS fully opaque; without it the alpha
        // byte would be 0 and the colour would not show.
        textColor = 0xFF000000 | COLORS[3];

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels; it is reused as 2 * pad for the height of the colour buttons.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        signSpinner = new NiceSpinner(requireContext());
        signSpinner.attachDataSource(Arrays.asList(getString(R.string.account_tab_income), getString(R.string.account_tab_expense)));
        categorySpinner = new NiceSpinner(requireContext());
        // Both names point to one spinner, so a change made through either is seen by both.
        typeSpinner = categorySpinner;
        subCategorySpinner = new NiceSpinner(requireContext());
        LinearLayout amountRow = new LinearLayout(requireContext());
        signView = new TextView(requireContext());
        signView.setText("-");
        amountInput = new EditText(requireContext());
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        amountInput.setHint("0.00");
        amountText = amountInput;
        amountRow.addView(signView);
        // Width 0 with weight 1 gives the amount field all the row's space left after the sign; -2
        // is WRAP_CONTENT for the height.
        amountRow.addView(amountInput, new LinearLayout.LayoutParams(0, -2, 1));
        dateButton = new Button(requireContext());
        remarkInput = new EditText(requireContext());
        remarkInput.setHint(R.string.account_remark);
        LinearLayout colorRow = new LinearLayout(requireContext());
        colorButtons = new Button[8];
        for (int i = 0; i < 8; i++) {
            colorButtons[i] = new Button(requireContext());
            normalIds[i] = R.drawable.account_color_normal;
            selectedIds[i] = R.drawable.account_color_selected;
            colorRow.addView(colorButtons[i], new LinearLayout.LayoutParams(0, pad * 2, 1));
        }
        Button saveButton = new Button(requireContext());
        saveButton.setText(R.string.account_save);
        root.addView(signSpinner);
        root.addView(categorySpinner);
        root.addView(subCategorySpinner);
        root.addView(amountRow);
        root.addView(dateButton);
        root.addView(remarkInput);
        root.addView(colorRow);
        // Must stay the last view added, because saveButtonOf takes the root's final child as the
        // save button.
        root.addView(saveButton);

        // The sign spinner, the amount's "-" and the category list follow one another.
        LocationInfoBinder signBinder = new LocationInfoBinder(this, colorButtons, normalIds, selectedIds);
        // A change of sign also refills the sub-categories for the current category, since only
        // expenses have them.
        signSpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            signBinder.onSignChanged(position);
            updateSubCategories(categorySpinner.getSelectedIndex());
        });
        categorySpinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            selectedPosition = position;
            updateSubCategories(position);
        });
        amountInput.addTextChangedListener(new DecimalTextWatcher(this, signSpinner, colorButtons, normalIds, selectedIds));
        for (int i = 0; i < 8; i++) {
            // Button i is handed the value (i + 2) % 8: button 0 gets 2, button 5 gets 7, button 6
            // gets 0 and button 7 gets 1.
            colorButtons[i].setOnClickListener(new NumberPadClickListener(this, colorButtons, normalIds, selectedIds, (i + 2) % 8));
        }
        // The first sign comes from negative: 1 (expense) when true, 0 (income) otherwise. The
        // same position then goes to onSignChanged, and the sub-categories are filled for category
        // 0.
        signSpinner.setSelectedIndex(negative ? 1 : 0);
        signBinder.onSignChanged(negative ? 1 : 0);
        updateSubCategories(0);

        // The picker callback only stores the date and refreshes the button text.
        DialogBuilder builder = new DialogBuilder(requireContext(), (date, view) -> {
            selectedDate = date;
            showDate();
        });
        builder.setCancelText(getString(android.R.string.cancel));
        builder.setSubmitText(getString(android.R.string.ok));
        picker = builder.build();
        showDate();
        dateButton.setOnClickListener(new DispatchClickListener(0, this));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because requireDialog needs the dialog to exist. setOnClickListener
        // replaces any earlier listener, so repeated starts don't stack save handlers.
        saveButtonOf().setOnClickListener(new SaveClickListener(this, remarkInput, signSpinner,
                (AppCompatDialog) requireDialog(), 0));
    }

    private Button saveButtonOf() {
        ViewGroup root = (ViewGroup) requireView();
        // A different last child would make this cast throw ClassCastException; colorRow, for
        // example, is a LinearLayout.
        return (Button) root.getChildAt(root.getChildCount() - 1);
    }

    private void showDate() {
        // Chinese locales get a year-month-day pattern with Chinese characters, and others get
        // yyyy-MM-dd HH:mm; both stop at minutes.
        dateButton.setText(AppFormats.formatDate(ViewUtils.isChinese(requireContext())
                ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm", selectedDate));
    }

    /** Fills the sub-category list of an expense category; incomes and category 4 have none. */
    public void updateSubCategories(int category) {
        // The four sub-category arrays are indexed by category position 0 to 3.
        int[] lists = {R.array.account_sub_daily, R.array.account_sub_social, R.array.account_sub_fixed, R.array.account_sub_work};
        // Shown only when the sign spinner is on expense (index 1) and the category has a list.
        // Any income, or category 4, hides it and leaves the old list attached but hidden.
        boolean show = signSpinner.getSelectedIndex() == 1 && category < lists.length;
        subCategorySpinner.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            subCategorySpinner.attachDataSource(Arrays.asList(getResources().getStringArray(lists[category])));
            // Each refill resets the sub-category to the first entry.
            subCategorySpinner.setSelectedIndex(0);
        }
    }

    /** Selects colour index and remembers it for the current kind of record. */
    public void selectButton(Button[] buttons, int[] normalIds, int[] selectedIds, int index) {
        currentIndex = index;
        // Negative means an expense, so the chosen index is stored in positiveIndex, the field
        // onCreateView loaded from the expense colour setting; for an income it goes to
        // negativeIndex.
        if (negative) {
            positiveIndex = index;
        } else {
            negativeIndex = index;
        }
        updateButtons(buttons, normalIds, selectedIds, index);
    }

    /** Marks button index as selected, and gives the record and the amount its colour. */
    public void updateButtons(Button[] buttons, int[] normalIds, int[] selectedIds, int index) {
        // Every button is restyled on each call, so only the chosen one keeps the selected
        // background, and each keeps its own tint.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(i == index ? selectedIds[i] : normalIds[i]);
            buttons[i].setBackgroundTintList(ColorStateList.valueOf(0xFF000000 | COLORS[i]));
        }
        // An index outside 0 to 7 still clears the highlight from every button but leaves the
        // record's colour and the amount's text colour unchanged.
        if (index >= 0 && index < COLORS.length) {
            accountData.colorIndex = index;
            // The record stores the RGB value without the alpha byte that the views are given.
            accountData.color = COLORS[index];
            amountInput.setTextColor(0xFF000000 | COLORS[index]);
        }
    }
}
