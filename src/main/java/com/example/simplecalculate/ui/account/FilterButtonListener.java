/*
 * Handles a tap on one colour button of the record editor: it stores the index in the
 * DetailFragment, lets the fragment mark that button among the array, then tints both the amount
 * field and the subtype spinner.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.ImageButton;

/** One of the record editor's eight colour buttons: selects colour index and tints the amount. */
public final class FilterButtonListener implements View.OnClickListener {
    public final DetailFragment fragment;
    public final ImageButton[] buttons;
    public final int index;

    public FilterButtonListener(DetailFragment fragment, ImageButton[] buttons, int index) {
        this.fragment = fragment;
        this.buttons = buttons;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedColorIndex = index;
        fragment.selectColorButton(buttons, index);
        // ORing in 0xFF000000 forces full alpha, so a stored 0x3366CC shows as opaque 0xFF3366CC.
        int color = fragment.colors[index] | 0xFF000000;
        fragment.amountEdit.setTextColor(color);
        fragment.subtypeSpinner.setTextColor(color);
    }
}
