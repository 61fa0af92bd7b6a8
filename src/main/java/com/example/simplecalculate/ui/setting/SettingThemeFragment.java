/*
 * The theme page has three controls. Back pops the navigation stack. The editor row starts
 * ThemeActivity and finishes the host activity. The switch mirrors AppSettings.customTheme and
 * writes it on every change. The value only reaches storage when onPause saves the settings store,
 * so a change made just before the editor opens is saved as this page pauses.
 */
package com.example.simplecalculate.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.ThemeActivity;

import format.NumberFormatter;

/** Theme page (nav id thanksFragment): opens the theme editor and turns the menu's theme background on or off. */
public class SettingThemeFragment extends Fragment {
    /** Theme index of the default theme. */
    public static final int defaultThemeIndex = 9;
    public SwitchCompat backgroundSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wb_fragment_setting_theme, container, false);
        view.findViewById(R.id.setting_theme_back).setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        view.findViewById(R.id.setting_theme_editor).setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), ThemeActivity.class));
            // The host activity is finished right after ThemeActivity starts, so going back from
            // the editor doesn't return to this screen.
            requireActivity().finish();
        });
        backgroundSwitch = view.findViewById(R.id.setting_theme_background);
        backgroundSwitch.setChecked(AppSettings.customTheme);
        // This changes only the in-memory setting; it is written out when onPause saves.
        backgroundSwitch.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> AppSettings.customTheme = checked);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        NumberFormatter.save(AppSettings.store, AppSettings.data, requireContext());
    }
}
