/*
 * Shows a page title and loads a URL into a WebView with JavaScript on, both read from the "title"
 * and "url" extras of the launching intent. A night-mode change applies the matching local mode
 * and recreates the activity, and the close button is handled by DispatchClickListener with code
 * 5. onDestroy tears the WebView down and drops the reference to it.
 */
package com.example.simplecalculate.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;

import util.ViewUtils;

public class WebActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    /**
     * 浏览器
     */
    public WebView webView;

    /**
     * 配置改变时重写父类方法
     *
     * @param newConfig 新配置
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            // This assigns only the light status bar flag, so any other system UI flags on the
            // decor view are cleared.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //初始化浏览器
        webView = findViewById(R.id.webView);
        // The WebView is drawn on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        // 通过intent获取传入的值
        TextView title = findViewById(R.id.webTitle);
        Intent intent = getIntent();
        Bundle settings = intent.getExtras();
        String albumName;
        String requestUrl;
        // When there are no extras, getStringExtra also returns null, so the title is empty and no
        // page loads.
        if (settings != null) {
            albumName = settings.getString("title");
            requestUrl = settings.getString("url");
        } else {
            albumName = intent.getStringExtra("title");
            requestUrl = intent.getStringExtra("url");
        }
        // 设置标题以及地址
        title.setText(albumName);
        // A null URL skips loading, leaving the WebView blank.
        if (requestUrl != null) {
            webView.loadUrl(requestUrl);
        }
        Button close = this.findViewById(R.id.closeWeb);
        close.setOnClickListener(new DispatchClickListener(5, this));
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The clients are cleared and the cache is emptied before destroy, and the field is nulled
        // afterwards so later code cannot reach the destroyed view.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.destroy();
        webView = null;
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onResume() {
        super.onResume();
        ViewUtils.setStatusBarColor(this, this.getColor(R.color.primaryColor));
        // The status bar gets the primary colour value and the navigation bar gets the
        // light-background resource.
        ViewUtils.setNavigationBarColor(this, R.color.navigation_bar_color_light_background);
    }
}
