/*
 * Lets the user pick the app's theme colour and mode options, keeping the working values in public
 * fields copied from AppSettings. loadSettings fills those fields in onCreate and again in every
 * onResume, and onResume then syncs the check boxes, preview and tints to them. Listeners built
 * with this activity change the fields while it is shown, and onPause writes them back to
 * AppSettings, so the save-then-reload order keeps edits across a pause. Theme type 9 is handled
 * as the default theme and resets the controls, and types 0 to 7 pick one of eight palette
 * colours.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SwitchCheckedListener;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import listener.ListenerDispatcher;
import timber.log.Timber;
import app.util.AppUtils;
import util.ViewUtils;

public class ThemeActivity extends AppCompatActivity {
    /**
     * 默认值
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 自定义颜色
     */
    public int customColor;
    /**
     * 主题类型
     */
    public int themeType;
    /**
     * 是否在亮色模式中
     */
    public boolean defaultColorEnabled;
    /**
     * 是否自定义了颜色
     */
    public boolean customColorEnabled;
    /**
     * 颜色选择器
     */
    public ColorPickerView colorPicker;
    /**
     * 跟随系统模式
     */
    public CheckBox followSystemBox;
    /**
     * 暗色模式
     */
    public CheckBox nightBox;
    /**
     * 亮色模式
     */
    public CheckBox lightBox;
    /**
     * 工具栏
     */
    public Toolbar toolbar;
    /**
     * 主题色预览
     */
    public View colorPreview;
    /**
     * 选择器按钮
     */
    public ImageButton[] colorButtons;
    /**
     * 当前选中的颜色索引
     */
    public int colorIndex;
    /**
     * 当前是否选中了某个颜色
     */
    public boolean colorSelected;
    /**
     * 数据是否加载了
     */
    public boolean loaded;
    /**
     * 自动切换主题
     */
    public boolean autoColorEnabled;
    /**
     * 当前是否是默认颜色
     */
    public boolean isDefaultTheme;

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
        // Recreate always runs, even for an undefined night mode, and it rebuilds the screen from
        // AppSettings through onCreate and onResume.
        this.recreate();
    }

    /**
     * 重写父类方法
     *
     * @param savedInstanceState 状态暂存
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            // Unlike the other screens, this assigns the flag outright, so any other system UI
            // flags on the decor view are cleared.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Settings are loaded before the layout and listeners exist, so the fields hold saved
        // values before any callback can read them.
        loadSettings();
        setContentView(R.layout.activity_theme);
        // 获取控件
        toolbar = findViewById(R.id.toolbar);
        colorPicker = findViewById(R.id.colorPicker);
        followSystemBox = findViewById(R.id.followSystem);
        nightBox = findViewById(R.id.nightMode);
        lightBox = findViewById(R.id.lightMode);

        BrightnessSlideBar brightnessSlideBar = findViewById(R.id.brightnessSlideBar);
        // The array position is the palette slot that selectColor uses, so slot i must hold the
        // i-th colour button.
        colorButtons = new ImageButton[8];
        colorButtons[0] = findViewById(R.id.color1);
        colorButtons[1] = findViewById(R.id.color2);
        colorButtons[2] = findViewById(R.id.color3);
        colorButtons[3] = findViewById(R.id.color4);
        colorButtons[4] = findViewById(R.id.color5);
        colorButtons[5] = findViewById(R.id.color6);
        colorButtons[6] = findViewById(R.id.color7);
        colorButtons[7] = findViewById(R.id.color8);
        colorPreview = findViewById(R.id.colorPrimary);
        // 加入工具栏
        this.setSupportActionBar(this.toolbar);
        // 复选框监听
        followSystemBox.setOnCheckedChangeListener(new SwitchCheckedListener(1, this));
        nightBox.setOnCheckedChangeListener(new ThemeCheckedListener(this, 0));
        lightBox.setOnCheckedChangeListener(new ThemeCheckedListener(this, 1));
        // 观察亮度条
        colorPicker.attachBrightnessSlider(brightnessSlideBar);
        // 设置偏好名称
        if (null != colorPicker.getPreferenceName()) {
            brightnessSlideBar.setPreferenceName(colorPicker.getPreferenceName());
        }
        // 生命周期绑定
        colorPicker.setLifecycleOwner(this);
        // 设置观察者
        colorPicker.setColorListener(new ColorChangeListener(this));
        // 点击事件
        toolbar.setNavigationOnClickListener(new ThemeClickListener(this, 2));
        toolbar.setOnMenuItemClickListener(new ListenerDispatcher(7, this));
        // The eight palette buttons use ThemeClickListener codes 3 to 8 and then 0 and 1; code 2
        // is taken by the toolbar navigation icon.
        colorButtons[0].setOnClickListener(new ThemeClickListener(this, 3));
        colorButtons[1].setOnClickListener(new ThemeClickListener(this, 4));
        colorButtons[2].setOnClickListener(new ThemeClickListener(this, 5));
        colorButtons[3].setOnClickListener(new ThemeClickListener(this, 6));
        colorButtons[4].setOnClickListener(new ThemeClickListener(this, 7));
        colorButtons[5].setOnClickListener(new ThemeClickListener(this, 8));
        colorButtons[6].setOnClickListener(new ThemeClickListener(this, 0));
        colorButtons[7].setOnClickListener(new ThemeClickListener(this, 1));
    }

    /**
     * 加载菜单资源
     *
     * @param menu 要显示的顶部菜单
     * @return 是否成功
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.theme_menu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.followSystemBox = null;
        this.nightBox = null;
        this.toolbar = null;
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onPause() {
        super.onPause();
        // 保存主题色
        AppSettings.themeType = themeType;
        AppSettings.customColor = customColor;
        AppSettings.colorTintEnabled = autoColorEnabled;
        AppSettings.customColorEnabled = customColorEnabled;
        AppSettings.defaultColorEnabled = defaultColorEnabled;
        AppSettings.colorIndex = colorIndex;
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onResume() {
        super.onResume();
        ViewUtils.setStatusBarColor(this, this.getColor(R.color.primaryColor));
        ViewUtils.setNavigationBarColor(this, R.color.primaryColor);
        // 读取主题设置
        loadSettings();
        // 如果是默认颜色
        if (themeType == 9) {
            resetToDefault();
        }
        // 获取主题颜色
        @ColorInt int themeColor = AppUtils.resolveColor(themeType, customColor, this);
        // 同步
        followSystemBox.setChecked(autoColorEnabled);
        // The night box is visible only while automatic colour is on.
        nightBox.setVisibility(autoColorEnabled ? View.VISIBLE : View.GONE);
        nightBox.setChecked(customColorEnabled);
        lightBox.setChecked(defaultColorEnabled);
        followSystemBox.setVisibility(themeType == 9 ? View.GONE : View.VISIBLE);

        Timber.i("当前使用类型:%s,主题颜色:%s", themeType, Integer.toHexString(themeColor));
        // 合法颜色值
        if (themeColor != DEFAULT_VALUE) {
            // 着色
            colorPreview.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_OVER);
            // 着色
            tintCheckBox(nightBox, themeColor);
            tintCheckBox(followSystemBox, themeColor);
            tintCheckBox(lightBox, themeColor);
        }
    }

    /**
     * 重写父类方法
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, openSettings starts the settings screen on the thanks
        // page.
        openSettings();
    }

    /**
     * 打开设置页面
     */
    public final void openSettings() {
        // 跳转
        Intent intent = new Intent(this, SettingsActivity.class);
        Bundle bundle = new Bundle();
        // 储存目标跳转界面id
        bundle.putString("fragmentId", String.valueOf(R.id.thanksFragment));
        intent.putExtras(bundle);
        // 启动活动并关闭自身
        startActivity(intent);
        // Finishing removes this screen, so backing out of settings does not return here.
        finish();
    }

    /**
     * 读取主题设置
     */
    public final void loadSettings() {
        // Every working field is overwritten from AppSettings, which discards unsaved edits;
        // onPause saves them first so none are lost.
        themeType = AppSettings.themeType;
        customColor = AppSettings.customColor;
        loaded = true;
        autoColorEnabled = AppSettings.colorTintEnabled;
        customColorEnabled = AppSettings.customColorEnabled;
        defaultColorEnabled = AppSettings.defaultColorEnabled;
        colorIndex = AppSettings.colorIndex;

        Timber.i("当前主题类型:%s,自定义主题颜色:%s", themeType, Integer.toHexString(customColor));
    }

    /**
     * 着色
     *
     * @param checkBox    着色目标
     * @param themeColor1 着色目标颜色
     */
    public static void tintCheckBox(CheckBox checkBox, @ColorInt int themeColor1) {
        // A ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must come last or checked boxes would never get the theme colour.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}                             // unchecked
        };
        int[] colors = new int[]{
                themeColor1,
                0xFF3D3F43
        };
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
    }

    /**
     * 重置
     */
    public final void resetToDefault() {
        // Only the fields and views shown here are reset; themeType and customColor keep their
        // values.
        isDefaultTheme = true;
        colorPicker.setInitialColorRes(2131099717);
        followSystemBox.setChecked(false);
        autoColorEnabled = false;
        lightBox.setChecked(true);
        defaultColorEnabled = true;
        colorIndex = DEFAULT_VALUE;
        followSystemBox.setVisibility(View.GONE);
    }

    /**
     * 选中某个颜色
     *
     * @param index 色板的位置
     */
    public final void selectColor(int index) {
        // 8种主题色
        for (int i = 0; i < 8; i++) {
            // Only the button at index is marked selected and given the done icon, tinted with the
            // background colour; an index outside 0 to 7, such as 9, leaves no button selected.
            colorButtons[i].setSelected(i == index);
            if (i == index) {
                colorButtons[i].setImageResource(R.drawable.ic_oui_done);
                ImageView imageView = colorButtons[i];
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.background));
            } else {
                colorButtons[i].setImageResource(2131099953);
            }
        }
        // 按照主题设置颜色
        if (index >= 0 && index < 8) {
            colorSelected = true;
            colorPicker.setInitialColor(AppUtils.getThemeColor(this, index));
            followSystemBox.setVisibility(View.VISIBLE);
        } else if (index == 9) {
            colorSelected = true;
            colorPicker.setInitialColorRes(2131099717);
            followSystemBox.setVisibility(View.GONE);
        }
        // themeType is assigned for any index, including values that match neither branch above.
        this.themeType = index;
    }
}
