package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.beizi.fusion.SplashAd;
import com.example.simplecalculate.R;

/**
 * Full-screen splash ad that BaseActivity opens when its counters allow. It closes itself when the ad fails to load,
 * or after the ad has closed and the screen may jump on.
 */
public final class AdActivity extends AppCompatActivity {
    /** Set when the ad has closed while this screen was away; the screen then finishes on its next resume or close. */
    public boolean canJumpImmediately;
    public SplashAd splashAd;
    public ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        adContainer = findViewById(R.id.ad_container);
        splashAd = new SplashAd(this, null, getString(R.string.ad_splash_unit_id), new AdEventListener(this), 5000L);
        splashAd.setSplashClickEyeListener(new SplashEyeListener());
        splashAd.loadAd(getResources().getConfiguration().screenWidthDp, getResources().getConfiguration().screenHeightDp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            finish();
        }
        canJumpImmediately = true;
    }
}
