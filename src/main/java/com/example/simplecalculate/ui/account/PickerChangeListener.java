package com.example.simplecalculate.ui.account;

import java.util.Date;

import pickerview.OnTimeChangeListener;

/** The record editor's picker ignores wheel moves; only submit counts. */
public final class PickerChangeListener implements OnTimeChangeListener {
    public final int kind;

    public PickerChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTimeChanged(Date date) {
    }
}
