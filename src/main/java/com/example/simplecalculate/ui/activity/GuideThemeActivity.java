package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;

/**
 * First-run theme guide: hosts the theme preset picker (app.calc.temperature.UnitPickerFragment, by class name), whose
 * save/close buttons finish this screen or restart MainActivity. Without the picker a plain start button goes on.
 */
public final class GuideThemeActivity extends AppCompatActivity {
    public static final String PICKER_FRAGMENT = "app.calc.temperature.UnitPickerFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_theme);
        View start = findViewById(R.id.guide_theme_start);
        start.setOnClickListener(v -> finish());
        if (savedInstanceState != null) {
            start.setVisibility(getSupportFragmentManager().findFragmentById(R.id.guide_theme_container) != null
                    ? View.GONE : View.VISIBLE);
            return;
        }
        try {
            Fragment picker = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), PICKER_FRAGMENT);
            getSupportFragmentManager().beginTransaction().replace(R.id.guide_theme_container, picker).commitNow();
            start.setVisibility(View.GONE);
        } catch (RuntimeException e) {
            start.setVisibility(View.VISIBLE);
        }
    }
}
