/*
 * Handles the keyboard action key of a text field, with caseIndex choosing the behaviour. Case 0
 * shows a short toast on the search action and never consumes the event. Any other index treats
 * the fragment as a MenuFragment; on the done action it hides the keyboard, clears the search
 * field's focus and reports the event as handled.
 */
package com.example.simplecalculate.ui.account;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.menu.MenuFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int caseIndex;
    public final Fragment fragment;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.caseIndex) {
            case 0: {
                // 3: search action
                if (i == 3) {
                    Toast.makeText(this.fragment.requireContext().getApplicationContext(),
                            "\u70b9\u51fb\u786e\u5b9a\u6309\u94ae", Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the TextView carry on with its default handling, even after
                // the toast.
                return false;
            }
            default: {
                // The cast happens before the action is checked, so every action throws
                // ClassCastException if the fragment is not a MenuFragment.
                MenuFragment menuFragment = (MenuFragment) this.fragment;
                // 6: done action
                if (i == 6) {
                    menuFragment.hideKeyboard();
                    menuFragment.searchInput.clearFocus();
                    handled = true;
                }
                return handled;
            }
        }
    }

    public EditorActionListener(Fragment targetFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = targetFragment;
    }
}
