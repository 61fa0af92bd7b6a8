/*
 * Hosts the settings navigation graph and, on the first resume, opens the page that the launching
 * intent asked for. A "fragmentId" string extra holding a destination id opens that page, and an
 * intent with no extras opens the main settings page. The navigated flag is saved in the instance
 * state, so a recreate (such as the one after a night-mode change) or a later resume does not
 * navigate again.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;

import timber.log.Timber;
import util.ViewUtils;
import androidx.activity.EdgeToEdge;

public class SettingsActivity extends AppCompatActivity {
    /** The page asked for is opened once, on the first resume; later resumes keep the page the user is on. */
    private boolean navigated;

    /**
     * 配置改变时重写父类方法
     *
     * @param newConfig 新配置
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An undefined night mode sets no local mode, but the activity is still recreated below.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                // 日间模式，根据适配情况选择日间主题
                this.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // 夜间模式，根据适配情况选择夜间主题
                this.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        this.recreate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is restored from the saved state; on a fresh launch the bundle is null, so the
        // flag starts false.
        navigated = savedInstanceState != null && savedInstanceState.getBoolean("navigated");
        EdgeToEdge.enable(this);
        // 锁定方向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The content view is set last, after the orientation and window flags.
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("navigated", navigated);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The controller is looked up before the flag check on every resume; if the view id
            // does not host a NavController, the lookup throws and the catch below logs it.
            final NavController navController = Navigation.findNavController(this, 2131297733);
            if (navigated) {
                return;
            }
            // The flag is set before navigating, so a navigate that throws is not tried again on
            // the next resume.
            navigated = true;
            Bundle settings = this.getIntent().getExtras();
            // 有传入数据
            if (settings != null) {
                // 读取目标fragment编号
                String[] values = new String[1];
                // The value sits in a one-element array because isAnyEmpty takes an array; a
                // missing key gives null there.
                String valueToCheck = values[0] = settings.getString("fragmentId");
                // 判断fragment编号是否为空
                if (!ViewUtils.isAnyEmpty(values)) {
                    // 前往其他设置界面
                    navController.navigate(Integer.parseInt(valueToCheck));
                }
            } else {
                // 直接前往设置界面
                navController.navigate(2131297729);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("跳转设置出现异常了");
        }
    }
}
