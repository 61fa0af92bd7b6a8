package com.example.simplecalculate.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.example.simplecalculate.R;

import dateui.CountdownViewModel;

/**
 * Date tools: a nav host whose graph starts at DateCalFragment (interval and countdown pages) and goes on to
 * DateCountdownFragment (edit one countdown, int argument "index"). The countdown list is saved when it leaves.
 */
public class DateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
    }

    /** Each page hands its toolbar here (null when its view goes) so its options menu shows. */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onPause() {
        super.onPause();
        new ViewModelProvider(this).get(CountdownViewModel.class).save();
    }
}
