/*
 * Holds the AccountFragment it is built with; AccountFragment gives two instances to its report
 * adapter.
 */
package com.example.simplecalculate.ui.account;

public final class AccountItemListener {
    public final AccountFragment fragment;

    public AccountItemListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

}
