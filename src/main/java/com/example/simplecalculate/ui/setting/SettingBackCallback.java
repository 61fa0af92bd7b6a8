package com.example.simplecalculate.ui.setting;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back key on a settings page (kind 8: calculator settings, kind 9: display settings): back to the previous
 * settings page, or closes the settings when the page is the first one.
 */
public final class SettingBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public SettingBackCallback(int kind, Fragment fragment, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.requireActivity().finish();
        }
    }
}
