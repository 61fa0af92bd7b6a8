package com.example.simplecalculate.ui.account;

import android.widget.TextView;

/**
 * The record editor under the name ListenerDispatcher kind 2 uses (date picked: selectedDate and
 * the date text). It is DetailFragment with the date button kept as dateText.
 */
public class AccountEditFragment extends DetailFragment {
    public TextView dateText;
}
