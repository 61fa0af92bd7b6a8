/*
 * Sends every row of the settings home to this fragment's onClick, which tells the rows apart by
 * view id. Back finishes the activity, about starts AboutActivity, and the other six rows navigate
 * to their destinations in the navigation graph. The theme row goes to the thanksFragment
 * destination. A click whose id has no branch does nothing.
 */
package com.example.simplecalculate.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AboutActivity;

/** The settings home (start of SettingsActivity's graph): one row per settings page. */
public class SettingsHomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wb_fragment_settings_home, container, false);
        int[] rows = {R.id.settings_home_back, R.id.settings_home_display, R.id.settings_home_calculate,
                R.id.settings_home_key_voice, R.id.settings_home_font, R.id.settings_home_theme,
                R.id.settings_home_menu_order, R.id.settings_home_about};
        // Every id in rows must exist in the layout, because a null from findViewById would throw
        // here.
        for (int id : rows) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each id listed in rows needs a branch below; without one, tapping that row does nothing.
        int id = v.getId();
        if (id == R.id.settings_home_back) {
            requireActivity().finish();
        } else if (id == R.id.settings_home_about) {
            startActivity(new Intent(requireContext(), AboutActivity.class));
        } else if (id == R.id.settings_home_display) {
            NavHostFragment.findNavController(this).navigate(R.id.settingDisplayFragment);
        } else if (id == R.id.settings_home_calculate) {
            NavHostFragment.findNavController(this).navigate(R.id.settingCalculateFragment);
        } else if (id == R.id.settings_home_key_voice) {
            NavHostFragment.findNavController(this).navigate(R.id.settingKeyVoiceFragment);
        } else if (id == R.id.settings_home_font) {
            NavHostFragment.findNavController(this).navigate(R.id.settingFontFragment);
        } else if (id == R.id.settings_home_theme) {
            // thanksFragment is the graph id of the theme page, SettingThemeFragment.
            NavHostFragment.findNavController(this).navigate(R.id.thanksFragment);
        } else if (id == R.id.settings_home_menu_order) {
            NavHostFragment.findNavController(this).navigate(R.id.edit_menu_order_fragment);
        }
    }
}
