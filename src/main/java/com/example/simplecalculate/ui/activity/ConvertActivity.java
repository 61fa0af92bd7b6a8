package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.temperature.ConverterSwitcher;
import app.menu.MenuFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.CalFun;

/**
 * Hosts the unit converters. Started from the menu with extra "position" = the entry's CalFun name;
 * the menu button shows MenuFragment, whose converter entries switch the converter in place
 * (ClickDispatcher 24 calls converter.switchTo).
 */
public class ConvertActivity extends AppCompatActivity {
    public ConverterSwitcher converter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        converter = new ConverterSwitcher(this);
        findViewById(R.id.convert_close).setOnClickListener(v -> finish());
        findViewById(R.id.convert_menu).setOnClickListener(v -> toggleMenu());
        CalFun fun = CalFun.TEMP;
        String position = getIntent().getStringExtra("position");
        if (position != null) {
            try {
                fun = CalFun.valueOf(position);
            } catch (IllegalArgumentException e) {
                fun = CalFun.TEMP;
            }
        }
        converter.switchTo(fun.getId(), false);
    }

    /** Shows or hides the menu grid over the converter. */
    public void toggleMenu() {
        View panel = findViewById(R.id.convert_menu_container);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.convert_menu_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.convert_menu_container, new MenuFragment()).commit();
        }
        panel.setVisibility(View.VISIBLE);
    }
}
