/*
 * Edit screen for one ledger record. onViewCreated takes the AccountData held in the view model's
 * summaryLiveData and fills the amount, the type spinners, the memo, the color buttons and the
 * date from it, then wires the listeners. save() reads the widgets back into that same object,
 * converting the amount to cents and the two spinner indexes into a numeric type code. It then
 * inserts the record on the IO scheduler through the repository's DAO. updateSubtypeOptions swaps
 * the subtype list when the type changes, and selectColorButton marks the chosen swatch. The type
 * code that save() writes is the one onViewCreated parses, so the two must change together.
 */
package com.example.simplecalculate.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.InsertAccountTask;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.WeakHashMap;

import org.angmarch.views.NiceSpinner;

import app.util.AppUtils;
import listeners.DialogClickListener;
import timber.log.Timber;
import picker.DialogBuilder;
import pickerview.PickerPopup;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.ViewUtils;
import widget.TextChangeWatcher;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class DetailFragment extends Fragment {
    public AccountViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Colors stored with a record, indexed by selectedColorIndex. The eight entries line up with
     * the eight color buttons and with the bounds checked in save() and selectColorButton.
     */
    public final int[] colors = {2719737, 15318784, 3325232, 15174656, 10902480, 15073280, 48340, 8092544};
    /**
     * Index of the chosen color button, 0 to 7, first taken from the record in onViewCreated.
     */
    public int selectedColorIndex;
    public NiceSpinner subtypeSpinner;
    public NiceSpinner typeSpinner;
    public AccountData accountData;
    /** The record as ClickDispatcher kind 2 reads it; that kind has no caller (delete goes through records.DeleteConfirmListener). */
    public com.example.simplecalculate.data.Bill bill;
    public Toolbar toolbar;
    public EditText amountEdit;
    public TextView memoText;
    public Button saveButton;
    public Button deleteButton;
    /**
     * Date and time picker built once in onViewCreated and reshown by the date button.
     */
    public PickerPopup dialogHolder;
    public int themeType;
    public int themeColor;
    public ImageButton colorButton0;
    public ImageButton colorButton1;
    public ImageButton colorButton2;
    public ImageButton colorButton3;
    public ImageButton colorButton4;
    public ImageButton colorButton5;
    public ImageButton colorButton6;
    public ImageButton colorButton7;

    /**
     * Does nothing when no record is loaded. On an empty amount it shows a toast and returns
     * before any field changes, so the record keeps its old values.
     */
    public final void save() {
        int typeValue;
        int subtypeOffset;
        AccountData accountData = this.accountData;
        if (accountData != null) {
            String str = this.amountEdit.getText().toString();
            // Every minus sign is removed before parsing, so the amount stored here is never
            // negative; whether the record is an expense comes only from its expense flag.
            String[] strArr = {str.replace("-", "")};
            String str2 = strArr[0];
            if (!ViewUtils.allNotEmpty(strArr)) {
                Toast.makeText(requireContext().getApplicationContext(), "金额不能为空", 0).show();
                return;
            }
            // amount is stored in cents
            BigDecimal multiply;
            try {
                multiply = new BigDecimal(str2.replaceAll("[,]", "")).multiply(new BigDecimal("100"));
            } catch (NumberFormatException e) {
                Toast.makeText(requireContext().getApplicationContext(), "金额格式不正确", 0).show();
                return;
            }
            // BigDecimal throws NumberFormatException on text such as "1.2.3", which is reported
            // and nothing is saved. longValue drops fractions of a cent, so "1,234.567" becomes 123456.7 and
            // is stored as 123456.
            accountData.amount = multiply.longValue();
            // The time is kept twice, as epoch milliseconds and as text in the pattern below, both
            // taken from selectedDate.
            accountData.timestamp = this.selectedDate.getTime();
            accountData.timeText = AppFormats.formatMillis(this.selectedDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            // Expense code is 100 + type index * 10 + subtype offset. Type index 2 with subtype
            // index 3 gives 100 + 20 + 4 = 124. Type index 4 has no subtype list, so its offset is
            // the raw subtype index, and with the subtype reset to 0 the code is 140. Income code
            // is 10 + type index, so type 3 gives 13.
            if (this.accountData.expense) {
                if (this.typeSpinner.getSelectedIndex() != 4) {
                    subtypeOffset = this.subtypeSpinner.getSelectedIndex() + 1;
                } else {
                    subtypeOffset = this.subtypeSpinner.getSelectedIndex();
                }
                typeValue = (this.typeSpinner.getSelectedIndex() * 10) + 100 + subtypeOffset;
            } else {
                typeValue = this.typeSpinner.getSelectedIndex() + 10;
            }
            AccountData accountData2 = this.accountData;
            accountData2.getClass();
            accountData2.typeCode = String.valueOf(typeValue);
            // The type name is looked up from the same code, so it always follows the spinners.
            this.accountData.typeName = AppUtils.getRepeatLabel(requireContext(), typeValue);
            // The memo is stored as typed, or as an empty string when ViewUtils.isNotEmpty rejects
            // it.
            this.accountData.remark = ViewUtils.isNotEmpty(this.memoText.getText().toString()) ? this.memoText.getText().toString() : "";
            AccountData accountData3 = this.accountData;
            int colorIndex = this.selectedColorIndex;
            accountData3.colorIndex = colorIndex;
            // The raw index is stored even when it is out of range; only the color lookup clamps
            // it, so index 9 keeps colorIndex 9 but takes colors[0].
            int safeIndex = (colorIndex >= 8 || colorIndex < 0) ? 0 : colorIndex;
            accountData3.color = this.colors[safeIndex];
            Object[] objArr = {new Gson().toJson(this.accountData)};
            Timber.d("修改后的dataAccount账单信息：%s", objArr);
            AccountViewModel accountViewModel = this.viewModel;
            AccountData accountData4 = this.accountData;
            AccountDao accountDao = accountViewModel.repository.dao;
            accountDao.getClass();
            // InsertAccountTask becomes the Single's callable on Schedulers.io(), and its result
            // goes to SaveResultConsumer together with the view model and the record. save()
            // returns before the insert completes.
            InsertAccountTask insertAccountTask = new InsertAccountTask(accountDao, accountData4, 1);
            Single.fromCallable(insertAccountTask).subscribeOn(Schedulers.io()).subscribe(new SaveResultConsumer(accountViewModel, accountData4, 0));
        }
    }

    /**
     * Marks only the button at index selected and resets the other seven; an index outside 0 to 7
     * leaves all eight unselected. The array must hold at least eight buttons.
     */
    public final void selectColorButton(ImageButton[] imageButtonArr, int selected) {
        for (int i = 0; i < 8; i++) {
            imageButtonArr[i].setSelected(i == selected);
            if (i == selected) {
                imageButtonArr[i].setImageResource(2131230978);
                ImageView imageView = imageButtonArr[i];
                Context context = requireContext();
                imageView.setColorFilter(ContextCompat.getColor(context, 2131099792));
            } else {
                imageButtonArr[i].setImageResource(2131099953);
            }
        }
    }

    /**
     * Visibility follows the type spinner's current index: the subtype spinner shows only for
     * expense records whose type index is not 4. The list follows the position argument: positions
     * 0 to 3 attach their own string array. Income records and any other position reset the
     * selection to 0 and keep the current list.
     */
    public final void updateSubtypeOptions(int position) {
        this.subtypeSpinner.setVisibility(this.accountData.expense && this.typeSpinner.getSelectedIndex() != 4 ? 0 : 8);
        if (!this.accountData.expense) {
            this.subtypeSpinner.setSelectedIndex(0);
            return;
        }
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        this.subtypeSpinner.setSelectedIndex(0);
                        return;
                    } else {
                        this.subtypeSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(2130903047)));
                        return;
                    }
                }
                this.subtypeSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(2130903044)));
                return;
            }
            this.subtypeSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(2130903045)));
            return;
        }
        this.subtypeSpinner.attachDataSource(Arrays.asList(getResources().getStringArray(2130903043)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131558401, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492995, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AccountsActivity) requireActivity()).setSupportActionBar(null);
        this.toolbar = null;
        this.typeSpinner = null;
        this.saveButton = null;
        this.deleteButton = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // themeType and themeColor are set in onViewCreated, which runs before the first onResume.
        int resolveColor = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        if (resolveColor != 0) {
            // SRC_IN tints the button's background drawable with the theme color, keeping its shape.
            this.saveButton.getBackground().setColorFilter(resolveColor, PorterDuff.Mode.SRC_IN);
            this.deleteButton.setTextColor(resolveColor);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The keyboard is hidden when the screen stops, so it does not stay open over the next
        // screen.
        ViewUtils.hideKeyboard(requireContext(), requireView());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            View findViewById = view.findViewById(2131296339);
            View findViewById2 = view.findViewById(2131296337);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            // In mode 0 the first view takes the top inset and the second the bottom inset.
            WindowInsetsPaddingListener windowInsetsPaddingListener = new WindowInsetsPaddingListener(findViewById, findViewById2, 0);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, windowInsetsPaddingListener);
        }
        requireActivity().getWindow().setSoftInputMode(34);
        this.toolbar = (Toolbar) requireView().findViewById(2131296324);
        setHasOptionsMenu(true);
        this.saveButton = (Button) requireView().findViewById(2131296335);
        this.deleteButton = (Button) requireView().findViewById(2131296334);
        this.amountEdit = (EditText) requireView().findViewById(2131296336);
        Button button = (Button) requireView().findViewById(2131296333);
        this.typeSpinner = (NiceSpinner) requireView().findViewById(2131296346);
        this.subtypeSpinner = (NiceSpinner) requireView().findViewById(2131296345);
        this.memoText = (TextView) requireView().findViewById(2131296338);
        this.colorButton0 = (ImageButton) requireView().findViewById(2131296325);
        this.colorButton1 = (ImageButton) requireView().findViewById(2131296332);
        this.colorButton2 = (ImageButton) requireView().findViewById(2131296328);
        this.colorButton3 = (ImageButton) requireView().findViewById(2131296329);
        this.colorButton4 = (ImageButton) requireView().findViewById(2131296331);
        this.colorButton5 = (ImageButton) requireView().findViewById(2131296330);
        this.colorButton6 = (ImageButton) requireView().findViewById(2131296326);
        this.colorButton7 = (ImageButton) requireView().findViewById(2131296327);
        // Array order fixes each button's index, which is also its index into colors; each
        // listener is built with the same array and its own position.
        final ImageButton[] imageButtonArr = {this.colorButton0, this.colorButton1, this.colorButton2, this.colorButton3, this.colorButton4, this.colorButton5, this.colorButton6, this.colorButton7};
        this.colorButton0.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 0));
        this.colorButton1.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 1));
        this.colorButton2.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 2));
        this.colorButton3.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 3));
        this.colorButton4.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 4));
        this.colorButton5.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 5));
        this.colorButton6.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 6));
        this.colorButton7.setOnClickListener(new FilterButtonListener(this, imageButtonArr, 7));
        this.selectedDate = new Date();
        ((AccountsActivity) requireActivity()).setSupportActionBar(this.toolbar);
        // The navigation icon uses DetailClickListener index 3, which leaves without saving.
        this.toolbar.setNavigationOnClickListener(new DetailClickListener(this, 3));
        // The toolbar inflates the same menu resource as onCreateOptionsMenu, and its item clicks
        // go to DetailMenuHandler.
        this.toolbar.inflateMenu(2131558401);
        this.toolbar.setOnMenuItemClickListener(new DetailMenuHandler(this));
        // Activity-scoped, so summaryLiveData is shared with the other fragments of this activity.
        this.viewModel = (AccountViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(AccountViewModel.class);
        // When no record has been handed over, a fresh AccountData is stored, so the fields below
        // always have an object to read.
        if (this.viewModel.summaryLiveData == null) {
            this.viewModel.summaryLiveData = new MutableLiveData();
            this.viewModel.summaryLiveData.setValue(new AccountData());
        }
        this.accountData = (AccountData) this.viewModel.summaryLiveData.getValue();
        // The amount is shown from cents with two decimals, plus a minus sign for expenses: 123456
        // cents on an expense shows -1234.56.
        this.amountEdit.setText((this.accountData.expense ? "-" : "") + java.math.BigDecimal.valueOf(this.accountData.amount, 2).toPlainString());
        // ORing with 0xFF000000 forces the alpha byte to fully opaque, whatever alpha the stored
        // color has.
        this.amountEdit.setTextColor(this.accountData.color | (-16777216));
        this.subtypeSpinner.setTextColor(this.accountData.color | (-16777216));
        this.selectedDate = new Date(this.accountData.timestamp);
        // The date label uses a Chinese-style pattern when ViewUtils.isChinese holds, and
        // yyyy-MM-dd HH:mm otherwise.
        button.setText(AppFormats.formatDate(ViewUtils.isChinese(requireContext()) ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm", this.selectedDate));
        // codes from 100 up are expense types: hundreds = 1, tens = type, ones = subtype + 1
        int parseInt = Integer.parseInt(this.accountData.typeCode);
        // typeCode must be numeric text, or parseInt throws. The string array is chosen by the
        // code's range, while the index below is chosen by the expense flag.
        String[] stringArray = getResources().getStringArray(parseInt >= 100 ? 2130903046 : 2130903049);
        this.typeSpinner.attachDataSource(Arrays.asList(stringArray));
        NiceSpinner niceSpinner = this.typeSpinner;
        AccountData accountData = this.accountData;
        // This reverses save(): expense code 124 gives type index (124 - 100) / 10 = 2, and income
        // code 13 gives 13 % 10 = 3.
        niceSpinner.setSelectedIndex(accountData.expense ? (parseInt - 100) / 10 : parseInt % 10);
        // The subtype list is attached before the spinner listener is set and before the subtype
        // index is applied, so that index refers to the list for this type.
        updateSubtypeOptions(this.typeSpinner.getSelectedIndex());
        this.typeSpinner.setOnSpinnerItemSelectedListener(new DetailMenuHandler(this));
        int subtypeCode;
        // The ones digit minus one gives the subtype index, so 124 gives 3. A ones digit of 0, as
        // in code 140, gives index 0.
        this.subtypeSpinner.setSelectedIndex(accountData.expense && (subtypeCode = parseInt % 10) != 0 ? subtypeCode - 1 : 0);
        this.memoText.setText(this.accountData.remark);
        int colorIndex = this.accountData.colorIndex;
        // save() writes selectedColorIndex back, so the record keeps its color unless the index is
        // changed.
        this.selectedColorIndex = colorIndex;
        selectColorButton(imageButtonArr, colorIndex);
        this.amountEdit.addTextChangedListener(new TextChangeWatcher(1, this));
        this.saveButton.setOnClickListener(new DetailClickListener(this, 0));
        this.deleteButton.setOnClickListener(new DetailClickListener(this, 1));
        // One picker dialog is built here and kept in dialogHolder; the date button only reseeds
        // and shows it.
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext(), new DialogClickListener(this, 2, button));
        dialogBuilder.setTimeChangeListener(new PickerChangeListener(1));
        dialogBuilder.setType(new boolean[]{true, true, true, true, true, false});
        dialogBuilder.setCancelText(getString(2131886268));
        dialogBuilder.setSubmitText(getString(2131886386));
        Context context = requireContext();
        dialogBuilder.setCancelColor(ContextCompat.getColor(context, 2131099692));
        dialogBuilder.setSubmitColor(ContextCompat.getColor(requireContext(), 2131099692));
        dialogBuilder.applyTheme();
        dialogBuilder.asDialog();
        dialogBuilder.setCancelListener(new IndexedClickListener(1));
        dialogBuilder.centerLabels();
        dialogBuilder.showLabels();
        dialogBuilder.enableCyclic();
        this.dialogHolder = dialogBuilder.build();
        Dialog dialog = this.dialogHolder.dialog;
        // Touches outside the picker do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        // show the picker full width at the bottom
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        this.dialogHolder.contentView.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(2131952424);
            window.setGravity(80);
            window.setDimAmount(0.3f);
        }
        button.setOnClickListener(new DetailClickListener(this, 2));
        // Theme values are stored for onResume, which uses them to tint the save and delete
        // buttons.
        this.themeType = this.viewModel.getThemeType2();
        int customThemeColor = this.viewModel.getCustomThemeColor();
        this.themeColor = customThemeColor;
        if (AppUtils.resolveColor(this.themeType, customThemeColor, requireContext()) == 0) {
            ContextCompat.getColor(requireContext(), 2131099717);
        } else {
            AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        }
    }

    public Date selectedDate;
}
