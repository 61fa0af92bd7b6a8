/*
 * Saves the add-countdown form when its confirm button is clicked. It checks the name, then writes
 * the form values into the CountdownData that AddCountdownDialogFragment prepared. It inserts that
 * entry into the list of the AccountCountdownFragment behind fragmentRef and redraws that
 * fragment's adapter before closing the sheet. A failed check shows a toast and keeps the sheet
 * open.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.util.AppUtils;
import util.ViewUtils;

import com.example.simplecalculate.data.CountdownData;

import listener.ListenerDispatcher;

import org.angmarch.views.NiceSpinner;
import util.AppFormats;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveCountdownClickListener implements View.OnClickListener {
    public final AddCountdownDialogFragment fragment;
    public final EditText titleText;
    public final CountdownData countdownData;
    public final SwitchCompat topSwitch;
    public final NiceSpinner cycleSpinner;
    public final EditText daysText;
    public final EditText memoText;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        int initialIndex = AddCountdownDialogFragment.INITIAL_INDEX;
        AddCountdownDialogFragment mainDialog = this.fragment;
        String name = this.titleText.getText().toString();
        String[] stringValues = {name};
        // An empty name skips all of the saving and falls through to the toast at the end.
        if (ViewUtils.allNotEmpty(stringValues)) {
            CountdownData countdownDetailData = this.countdownData;
            countdownDetailData.setCountdownName(name);
            String targetTimeString = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", mainDialog.calendar.getTime());
            countdownDetailData.setTargetDate(targetTimeString);
            // The minus tag marks a date already in the past, meaning getDaysUntil returned less
            // than 0.
            countdownDetailData.setMinusTag(AppUtils.getDaysUntil(targetTimeString) < 0);
            SwitchCompat topCheckSwitch = this.topSwitch;
            countdownDetailData.setTopTag(topCheckSwitch.isChecked());
            NiceSpinner cycleTypeSpinner = this.cycleSpinner;
            int cycleType = cycleTypeSpinner.getSelectedIndex();
            countdownDetailData.setCycleType(cycleType);
            // Cycle index 1 needs a day count: text is parsed into cycleNumber, and an empty field
            // shows a toast and stops the save. Other indexes ignore the days field. Fields
            // already written stay on the entry when this returns, and the next attempt overwrites
            // them.
            if (cycleTypeSpinner.getSelectedIndex() != 1 || !ViewUtils.allNotEmpty(new String[]{this.daysText.getText().toString()})) {
                if (cycleTypeSpinner.getSelectedIndex() == 1) {
                    Toast.makeText(mainDialog.requireContext().getApplicationContext(), "天数不能为空", 0).show();
                    return;
                }
            } else {
                int parseInt = Integer.parseInt(this.daysText.getText().toString());
                countdownDetailData.setCycleNumber(parseInt);
            }
            String memo = this.memoText.getText().toString();
            String[] strArr = {memo};
            // An empty memo is stored as an empty string.
            countdownDetailData.setMemoText(ViewUtils.allNotEmpty(strArr) ? memo : "");
            ListenerDispatcher fragmentRef = mainDialog.fragmentRef;
            if (fragmentRef != null) {
                AccountCountdownFragment countdownFragment = (AccountCountdownFragment) fragmentRef.target;
                AppUtils.refreshTargetDate(countdownDetailData);
                // With more than 7 entries the new one goes in at index 7, so in a list of 9 the
                // old entries at 7 and 8 shift to 8 and 9. Otherwise it is appended.
                if (countdownFragment.countdowns.size() > 7) {
                    countdownFragment.countdowns.add(7, countdownDetailData);
                } else {
                    countdownFragment.countdowns.add(countdownDetailData);
                }
                // The adapter holds this same list, so a full refresh is enough to show the new
                // row.
                countdownFragment.adapter.notifyDataSetChanged();
            }
            ViewUtils.hideKeyboard(mainDialog.requireContext(), view);
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(mainDialog.requireContext().getApplicationContext(), "名称不能为空", 0).show();
    }

    public SaveCountdownClickListener(AddCountdownDialogFragment addCountdownDialogFragment, EditText editText, CountdownData countdownDetailData, SwitchCompat switchCompat, NiceSpinner niceSpinner, EditText editText2, EditText editText3, BottomSheetDialog cancelableCallback) {
        this.fragment = addCountdownDialogFragment;
        this.titleText = editText;
        this.countdownData = countdownDetailData;
        this.topSwitch = switchCompat;
        this.cycleSpinner = niceSpinner;
        this.daysText = editText2;
        this.memoText = editText3;
        this.dialog = cancelableCallback;
    }
}
