/*
 * Dialog key listener that closes both the dialog and its hosting activity when Back is pressed.
 */
package com.example.simplecalculate.ui.account;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final PassWordFragment fragment;

    public BackKeyListener(PassWordFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public final boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        // A repeat count of 0 skips auto-repeated key events; returning false leaves the event
        // unconsumed.
        if (key == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { // 按下的如果是BACK，同时没有重复
            dialog.dismiss();
            fragment.requireActivity().finish();
        }
        return false;
    }
}
