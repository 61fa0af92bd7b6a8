/*
 * Shows the history layout in a portrait-locked, edge-to-edge window. When the system's day or
 * night setting changes, it applies the matching local night mode and recreates itself. In day
 * mode it asks for dark status bar icons.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.simplecalculate.R;
import androidx.activity.EdgeToEdge;

public class HistoryActivity extends AppCompatActivity {
    /**
     * 配置改变时重写父类方法
     *
     * @param newConfig 新配置
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Masking uiMode keeps only the night bits; an undefined night mode matches neither case,
        // so the local mode stays as it was but the activity is still recreated.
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

    /**
     * 重写父类方法
     *
     * @param savedInstanceState 状态暂存
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before super.onCreate and setContentView, so the window is set
        // up before any content is added.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // 锁定方向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_history);

        int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            // OR-ing keeps the existing system UI flags and adds the light status bar flag on top
            // of them.
            this.getWindow().getDecorView().setSystemUiVisibility(
                    this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
