/*
 * Edits the title/amount font size with a seek bar and buttons that only move its progress. Each
 * preset button sets its own size, recover sets 36, and custom just focuses the bar.
 * SettingFontSeekListener is attached before the stored size is applied, so it also sees that
 * first value. On each pause, fontSize is written to AppSettings and the settings are saved.
 */
package com.example.simplecalculate.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DispatchClickListener;

import format.NumberFormatter;

/** Title/amount font size (AppSettings.titleTextSize): seek bar 24..52, nine presets, recover to the default. */
public class SettingFontFragment extends Fragment {
    public static final int DEFAULT_SIZE = 36;
    /** Preset sizes of the normal, big and very big buttons (1..3 each). */
    public static final int[] PRESETS = {24, 26, 28, 32, 36, 40, 44, 48, 52};
    public int fontSize;
    public TextView sizeLabel;
    public SeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wb_fragment_setting_font, container, false);
        sizeLabel = view.findViewById(R.id.setting_font_size_label);
        seekBar = view.findViewById(R.id.setting_font_seek);
        // The bar runs from 0 to 52, and FontButtonUpdater clamps lower values to 24 when it marks
        // the buttons.
        seekBar.setMax(52);
        view.findViewById(R.id.setting_font_back).setOnClickListener(new DispatchClickListener(18, this));
        int[] presetIds = {R.id.setting_font_normal_size_1, R.id.setting_font_normal_size_2, R.id.setting_font_normal_size_3,
                R.id.setting_font_big_size_1, R.id.setting_font_big_size_2, R.id.setting_font_big_size_3,
                R.id.setting_font_very_size_1, R.id.setting_font_very_size_2, R.id.setting_font_very_size_3};
        for (int i = 0; i < presetIds.length; i++) {
            // The size is copied into a local on each pass, so each lambda captures its own
            // preset.
            int size = PRESETS[i];
            view.findViewById(presetIds[i]).setOnClickListener(v -> seekBar.setProgress(size));
        }
        view.findViewById(R.id.setting_font_recover).setOnClickListener(v -> seekBar.setProgress(DEFAULT_SIZE));
        view.findViewById(R.id.setting_font_custom_size).setOnClickListener(v -> seekBar.requestFocus());
        seekBar.setOnSeekBarChangeListener(new SettingFontSeekListener(this, view));
        // A stored size under 24, including an unset 0, falls back to the default 36.
        fontSize = AppSettings.titleTextSize >= 24 ? AppSettings.titleTextSize : DEFAULT_SIZE;
        // The progress starts at 0 and fontSize is at least 24, so this always changes it and runs
        // the listener for the stored size.
        seekBar.setProgress(fontSize);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The size is written back and saved on every pause, not only when the page is left.
        AppSettings.titleTextSize = fontSize;
        NumberFormatter.save(AppSettings.store, AppSettings.data, requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sizeLabel = null;
        seekBar = null;
    }
}
