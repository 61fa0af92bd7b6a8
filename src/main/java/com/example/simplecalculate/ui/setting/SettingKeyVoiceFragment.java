/*
 * Shows five on/off switches loaded from AppSettings. Index i ties a stored flag to its switch and
 * to the SettingKeyVoiceCheckedListener that gets the same index. The switch tracks are tinted
 * with the theme's color, or with Material's default primary color when the theme gives 0. The
 * whole settings store is saved on every pause.
 */
package com.example.simplecalculate.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;
import base.BaseCalcFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import format.NumberFormatter;

/** Key sound and vibration: five switches (key sound, press effect, tap sound, vibrate, click vibration). */
public class SettingKeyVoiceFragment extends BaseCalcFragment {
    public int accentColor;
    public SwitchCompat[] switches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs first, and themeType and themeColor are read only after it, when the color
        // is resolved.
        initData();
        View view = inflater.inflate(R.layout.wb_fragment_setting_key_voice, container, false);
        view.findViewById(R.id.setting_key_voice_back).setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        switches = new SwitchCompat[]{view.findViewById(R.id.sw_key_voice_key_sound), view.findViewById(R.id.sw_key_voice_press_effect),
                view.findViewById(R.id.sw_key_voice_tap_sound), view.findViewById(R.id.sw_key_voice_vibrate),
                view.findViewById(R.id.sw_key_voice_click_vibrate)};
        // The order here must match the switches array, because values[i] is applied to
        // switches[i].
        boolean[] values = {AppSettings.keySound, AppSettings.pressEffect, AppSettings.tapSound, AppSettings.vibrate, AppSettings.clickVibrate};
        accentColor = AppUtils.resolveColor(themeType, themeColor, requireContext());
        // A color of 0 falls back to Material's default primary color, so the tint below never
        // receives 0.
        if (accentColor == 0) {
            accentColor = ContextCompat.getColor(requireContext(), com.google.android.material.R.color.design_default_color_primary);
        }
        for (int i = 0; i < switches.length; i++) {
            switches[i].setChecked(values[i]);
            // Each listener is set after setChecked, so loading the stored states doesn't fire it.
            switches[i].setOnCheckedChangeListener(new SettingKeyVoiceCheckedListener(this, i));
        }
        applyColor(accentColor);
        return view;
    }

    /** Tints the tracks of the switches that are on. */
    public void applyColor(int color) {
        for (SwitchCompat sw : switches) {
            // The helper from SettingCalculateFragment is used for each switch, so both pages tint
            // their switches the same way.
            SettingCalculateFragment.tintSwitchTrack(color, sw);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves every setting in the store, not just the five on this page.
        NumberFormatter.save(AppSettings.store, AppSettings.data, requireContext());
    }
}
