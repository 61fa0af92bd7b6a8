/*
 * Watches the amount field of AccountFragment2 and keeps it in step with the sign and type
 * spinners. When an edit begins at index 0, onTextChanged reads whether the text starts with a
 * minus and switches the sign spinner, the type list and the highlighted button to match, then
 * sets signView's visibility. afterTextChanged limits the decimal part to two digits.
 */
package com.example.simplecalculate.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.example.simplecalculate.R;

import java.util.Arrays;

import org.angmarch.views.NiceSpinner;

public final class DecimalTextWatcher implements TextWatcher {
    public final AccountFragment2 owner;
    public final NiceSpinner spinner;
    public final Button[] buttons;
    public final int[] normalIds;
    public final int[] selectedIds;

    public DecimalTextWatcher(AccountFragment2 owner, NiceSpinner spinner, Button[] buttons, int[] normalIds, int[] selectedIds) {
        this.owner = owner;
        this.spinner = spinner;
        this.buttons = buttons;
        this.normalIds = normalIds;
        this.selectedIds = selectedIds;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String value = editable.toString();
        int position = value.indexOf(".");
        // Text with no dot (-1), or with the dot at index 0, is left untouched.
        if (position <= 0) {
            return;
        }
        // 删除多余输入的字符：长度-小数点前面的长度=小数点后面的长度+1（即整体的长度等于小数点后面加上小数点前面再加上1位）
        if (value.length() - position - 1 > 2) {
            editable.delete(position + 3, position + 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence property, int start, int before, int count) {
        // 当输入第一个字符时
        if (start == 0 && property.toString().startsWith("-")) {
            spinner.setSelectedIndex(1);
            owner.typeSpinner.attachDataSource(Arrays.asList(owner.getResources().getStringArray(R.array.income_list)));
            owner.typeSpinner.setSelectedIndex(owner.selectedPosition);
            owner.currentIndex = owner.positiveIndex;
            owner.updateButtons(buttons, normalIds, selectedIds, owner.currentIndex);
        } else if (start == 0 && !property.toString().startsWith("-")) {
            spinner.setSelectedIndex(0);
            owner.typeSpinner.attachDataSource(Arrays.asList(owner.getResources().getStringArray(R.array.spend_list)));
            owner.typeSpinner.setSelectedIndex(owner.selectedPosition);
            owner.currentIndex = owner.negativeIndex;
            owner.updateButtons(buttons, normalIds, selectedIds, owner.currentIndex);
        }
        // 符号下拉框未选第二项或类型下拉框选中第五项时，隐藏负号显示
        owner.signView.setVisibility(spinner.getSelectedIndex() != 1 || owner.typeSpinner.getSelectedIndex() == 4 ? View.GONE : View.VISIBLE);
    }
}
