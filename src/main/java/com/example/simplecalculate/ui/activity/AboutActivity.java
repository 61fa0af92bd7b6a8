/*
 * Builds the About screen. onCreate copies the theme settings, fills in the version text and gives
 * each of five views an AboutClickListener with its own index, 0 to 4. Update-check results from
 * UpdateService arrive through a broadcast receiver that is registered in onResume and
 * unregistered in onPause. The two calls pair up, so results are heard only while the screen is in
 * the foreground.
 */
package com.example.simplecalculate.ui.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;

import util.ViewUtils;

/** About: version, rate (market), update check, privacy and help pages, back (AboutClickListener 0..4). */
public class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public int themeType;
    public int customColor;
    /** Update host: 0 picks the host by locale (CN or international), above 0 always the CN host. */
    public int serverMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_activity_about);
        // Theme and colour are copied from AppSettings once, at creation. A setting changed later
        // shows only on a newly created screen.
        themeType = AppSettings.themeType;
        customColor = AppSettings.customColor;
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.wb_about_version, ViewUtils.getAppVersion(this)));
        findViewById(R.id.about_rate).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.about_update).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.about_back).setOnClickListener(new AboutClickListener(this, 2));
        findViewById(R.id.about_privacy).setOnClickListener(new AboutClickListener(this, 3));
        findViewById(R.id.about_help).setOnClickListener(new AboutClickListener(this, 4));
    }

    /**
     * A single receiver instance is kept so that onPause unregisters the same object onResume
     * registered.
     */
    private final UpdateResultReceiver resultReceiver = new UpdateResultReceiver();

    @Override
    protected void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the screen.
        ContextCompat.registerReceiver(this, resultReceiver, new IntentFilter(UpdateService.ACTION_RESULT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(resultReceiver);
    }
}
