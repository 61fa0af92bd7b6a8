/*
 * Runs the display settings page for interface height, theme, UI style, font size and a title
 * setting. onCreate registers a back callback and runs initData, which copies AppSettings into
 * index fields and maps the uiStyle values 2, 5, 7, 11 and 15 to style indexes 0 to 4. Each option
 * button opens a bottom dialog through showOptionDialog, paired with a SettingDisplayDialogHolder
 * whose code names the setting. onResume shows each current choice from a string array, and
 * onPause maps the indexes back into AppSettings and persists them through NumberFormatter.save.
 */
package com.example.simplecalculate.ui.setting;

import timber.log.Timber;
import base.BaseCalcFragment;
import format.NumberFormatter;
import util.ViewUtils;
import app.util.AppUtils;


import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.DialogDismissListener;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

// 显示设置页面
public class SettingDisplayFragment extends BaseCalcFragment {

    // 颜色主题
    public int colorKeyA;
    /**
     * Snapshots of AppSettings.themeType and customColor; they are fed to resolveColor whenever a
     * dialog opens.
     */
    public int colorKeyB;

    /**
     * heightIndex picks the label in array_setting_subtitle_items and the highlighted option in
     * the three-option height dialog, and onPause writes it to AppSettings.heightType.
     */
    public int heightIndex;
    /**
     * themeIndex is 0 when AppSettings.themeNormal is true and 1 otherwise; onPause turns it back
     * into themeNormal.
     */
    public int themeIndex;
    /**
     * styleIndex runs from 0 to 4 and is translated to and from AppSettings.uiStyle in initData
     * and onPause.
     */
    public int styleIndex;

    /**
     * tagIndex holds AppSettings.themeType; onPause logs it and writes it back to themeType.
     */
    public int tagIndex;
    /**
     * colorIndex holds AppSettings.fontSizeType. It indexes the font size labels and the
     * four-option font size dialog, and it is applied to the page in onCreateView.
     */
    public int colorIndex;

    /**
     * Copy of AppSettings.displayEnabled, written back unchanged in onPause unless something else
     * changes it.
     */
    public boolean enabled;

    public TextView heightText;
    public TextView themeText;
    public TextView styleText;
    public TextView sizeText;

    /**
     * valueText shows AppSettings.titleTextSize as a plain number.
     */
    public TextView valueText;

    public SettingDisplayFragment() {

    }

    @Override
    public final void initData() {
        // 初始化数据
        heightIndex = AppSettings.heightType;
        themeIndex = AppSettings.themeNormal ? 0 : 1;
        int style = AppSettings.uiStyle;
        // uiStyle values other than the five known ones fall to index 3, the same as 11. For
        // example, uiStyle 9 gives index 3, and the next onPause stores 11 in its place.
        if (style == 2) {
            styleIndex = 0;
        } else if (style == 5) {
            styleIndex = 1;
        } else if (style == 7) {
            styleIndex = 2;
        } else if (style == 11) {
            styleIndex = 3;
        } else if (style == 15) {
            styleIndex = 4;
        } else {
            styleIndex = 3;
        }

        // 颜色主题
        colorKeyA = AppSettings.themeType;
        colorKeyB = AppSettings.customColor;

        int oldColor = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (oldColor == 0) {
            oldColor = ContextCompat.getColor(
                    requireContext(),
                    com.google.android.material.R.color.design_default_color_primary
            );
        }

        // 其他数据
        tagIndex = AppSettings.themeType;
        colorIndex = AppSettings.fontSizeType;
        enabled = AppSettings.displayEnabled;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to this fragment's lifecycle, the callback is active only while the fragment is at
        // least started, and it is removed when the fragment is destroyed.
        SettingBackCallback onBackPressedCallback = new SettingBackCallback(9, this, true);

        // 将其设置到返回调度，绑定在生命周期内
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        initData();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting_display, container, false);

        // 为顶层窗口设置边距监听
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView().getRootView(), new InsetsPaddingListener(
                27, view.findViewById(com.example.simplecalculate.R.id.cl_display_fragment_root)
        ));

        // 应用当前字体大小设置
        Context context = requireContext();
        // The font size index read in initData is applied before the widgets are looked up.
        ViewUtils.applyFontSize(context,colorIndex);

        // 获取控件
        // 新增设置控件
        Button backBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_back);

        // 设置控件
        Button heightBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_height);
        Button themeBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_theme);
        Button styleBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_ui);
        Button titleBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_title);
        Button sizeBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_display_font_size);

        // TextView控件
        heightText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_display_height);
        themeText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_display_theme);
        styleText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_display_ui);
        sizeText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_display_font_size);

        valueText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_display_subtitle);

        // 新增设置监听
        backBtn.setOnClickListener(this);

        // 设置监听
        heightBtn.setOnClickListener(this);
        themeBtn.setOnClickListener(this);
        styleBtn.setOnClickListener(this);
        sizeBtn.setOnClickListener(this);
        // The title button uses DispatchClickListener rather than this fragment, so onClick has no
        // branch for it.
        titleBtn.setOnClickListener(new DispatchClickListener(
                17, this
        ));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // TextView清空
        heightText = null;
        themeText = null;
        styleText = null;
        sizeText = null;

        valueText = null;
    }

    /**
     * Each option branch inflates its own dialog layout, collects matching option and background
     * buttons, and passes them to showOptionDialog together with the current index and a holder
     * code. The codes are 0 for height, 3 for theme, 2 for UI style and 1 for font size.
     */
    @Override
    public final void onClick(View v) {
        // 返回点击
        if (v.getId() == com.example.simplecalculate.R.id.btn_settings_display_back) {
            // 返回导航上一页
            Navigation.findNavController(v).popBackStack();
        } else if (v.getId() == com.example.simplecalculate.R.id.btn_settings_display_height) {  // 设置界面高度
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View rv = inflater.inflate(com.example.simplecalculate.R.layout.dialog_60, null);

            AlertDialog ad = new AlertDialog.Builder(context)
                    .setView(rv).create();

            // 设置布局
            Button[] normalBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_standard),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_compact),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_return)
            };
            // backgroundBtns[i] is the highlight behind normalBtns[i], and i is the option index
            // passed to that button's listener, so both arrays follow heightIndex order.
            Button[] backgroundBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_standard_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_compact_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_return_background)
            };
            Button closeBtn = rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_60_close);

            showOptionDialog(ad, normalBtns, backgroundBtns, closeBtn, heightIndex, new SettingDisplayDialogHolder(this, ad, 0));
        } else if (v.getId() == com.example.simplecalculate.R.id.btn_settings_display_theme) {  // 设置主题
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View rv = inflater.inflate(com.example.simplecalculate.R.layout.dialog_30, null);

            AlertDialog ad = new AlertDialog.Builder(context)
                    .setView(rv).create();

            // 设置布局
            Button[] normalBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_30_normal),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_30_diff)
            };
            Button[] backgroundBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_30_normal_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_30_diff_background)
            };
            Button closeBtn = rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_30_close);

            showOptionDialog(ad, normalBtns, backgroundBtns, closeBtn, themeIndex, new SettingDisplayDialogHolder(this, ad, 3));
        } else if (v.getId() == com.example.simplecalculate.R.id.btn_settings_display_ui) {  // 设置界面UI设计
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View rv = inflater.inflate(com.example.simplecalculate.R.layout.dialog_40, null);

            AlertDialog ad = new AlertDialog.Builder(context)
                    .setView(rv).create();

            // 设置布局
            Button[] normalBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_high),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_middle),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_low),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_board_high),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_board_middle)
            };
            // Five options in styleIndex order 0 to 4, which onPause maps to uiStyle 2, 5, 7, 11
            // and 15.
            Button[] backgroundBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_high_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_middle_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_calculate_low_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_board_high_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_board_middle_background),
            };
            Button closeBtn = rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_40_close);

            showOptionDialog(ad, normalBtns, backgroundBtns, closeBtn, styleIndex, new SettingDisplayDialogHolder(this, ad, 2));
        } else if (v.getId() == com.example.simplecalculate.R.id.btn_settings_display_font_size) {  // 设置字体的大小
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View rv = inflater.inflate(com.example.simplecalculate.R.layout.dialog_50, null);

            AlertDialog ad = new AlertDialog.Builder(context)
                    .setView(rv).create();

            // 设置布局
            Button[] normalBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_normal),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_middle),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_high),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_super)
            };
            // Four options indexed like colorIndex and array_setting_font_size_items.
            Button[] backgroundBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_normal_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_middle_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_high_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_super_background),
            };
            Button closeBtn = rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_50_close);

            showOptionDialog(ad, normalBtns, backgroundBtns, closeBtn, colorIndex, new SettingDisplayDialogHolder(this, ad, 1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 重回设置界面高度
        String[] splitTypeTempArray = getResources().getStringArray(com.example.simplecalculate.R.array.array_setting_subtitle_items);
        // Each index is used directly as an array position, so a stored value at or beyond the
        // array's length throws ArrayIndexOutOfBoundsException here.
        heightText.setText(splitTypeTempArray[heightIndex]);

        // 主题
        String[] themeTempArray = getResources().getStringArray(com.example.simplecalculate.R.array.array_setting_theme_items);
        themeText.setText(themeTempArray[themeIndex]);

        String[] styleTempArray = getResources().getStringArray(com.example.simplecalculate.R.array.array_setting_ui_items);
        styleText.setText(styleTempArray[styleIndex]);

        // 设置字体大小
        String[] typeTempArray = getResources().getStringArray(com.example.simplecalculate.R.array.array_setting_font_size_items);
        sizeText.setText(typeTempArray[colorIndex]);

        // The title size is read straight from AppSettings on each resume rather than from a
        // field.
        int value = AppSettings.titleTextSize;
        valueText.setText(String.valueOf(value));

        // 读取主色调
        int setColor = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (setColor == 0) {
            Context ctx = requireContext();
            ContextCompat.getColor(ctx, com.google.android.material.R.color.design_default_color_primary);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        Object[] args = new Object[]{heightIndex, tagIndex};
        // Timber treats the array as the varargs for the two %s placeholders.
        Timber.d("当前保存高度类型:%s，主题类型：%s", args);

        // 写入设置
        AppSettings.heightType = heightIndex;
        AppSettings.themeNormal = themeIndex == 0;

        // This reverses the mapping in initData: indexes 0 to 4 become 2, 5, 7, 11 and 15, and any
        // other index stores 11. For example, styleIndex 2 saves uiStyle 7.
        int val;
        if (styleIndex == 0) {
            val = 2;
        } else if (styleIndex == 1) {
            val = 5;
        } else if (styleIndex == 2) {
            val = 7;
        } else if (styleIndex == 3) {
            val = 11;
        } else if (styleIndex == 4) {
            val = 15;
        } else {
            val = 11;
        }
        AppSettings.uiStyle = val;
        AppSettings.themeType = tagIndex;
        AppSettings.fontSizeType = colorIndex;
        AppSettings.displayEnabled = enabled;

        // 保存设置
        Context context = requireContext();
        // All the fields above are written to AppSettings before it is persisted, so the save
        // includes every display choice.
        NumberFormatter.save(AppSettings.store, AppSettings.data, context);
    }

    public static final int defaultValue = 0;

    // 显示选项对话框，并应用选中状态与主色调
    public final void showOptionDialog(AlertDialog ad, Button[] normalBtns, Button[] backgroundBtns, Button closeBtn, int optionIndex, SettingDisplayDialogHolder holder) {
        // 重置当前状态
        for (int i = 0; i < backgroundBtns.length; i++) {
            // Only the background at optionIndex is marked selected; an index outside the array
            // leaves every background unselected.
            View v = backgroundBtns[i];
            v.setSelected(i == optionIndex);
        }

        // 绑定监听器与选中点击状态
        for (int i = 0; i < normalBtns.length; i++) {
            // Every option button shares the same holder, and each listener gets its own index i
            // and the whole background array.
            normalBtns[i].setOnClickListener(new SettingButtonClickListener(holder, i, backgroundBtns, 1));
        }

        // 点击关闭
        closeBtn.setOnClickListener(new DialogDismissListener(ad, 2));

        // 选中修改主色调
        int setColor = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
        // Only the background selected when the dialog opens is tinted. A 0 theme colour leaves
        // all the drawables and the close button text unchanged.
        if (setColor != 0) {
            for (int i = 0; i < backgroundBtns.length; i++) {
                View v = backgroundBtns[i];
                if (v.isSelected()) {
                    Drawable drawable = v.getBackground();

                    // BlendModeColorFilter needs API 29; below that, DrawableCompat tinting with
                    // SRC_ATOP gives the same result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10+ 原生支持：
                        drawable.setColorFilter(new BlendModeColorFilter(
                                setColor,
                                BlendMode.SRC_ATOP)
                        );
                    } else {
                        // 旧版本兼容写法：
                        DrawableCompat.setTint(drawable, setColor);
                        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            // 让对话框中的关闭按钮字体和选中按钮颜色一致
            closeBtn.setTextColor(setColor);
        }

        // Outside touches do not dismiss the dialog, while setCancelable(true) at the end still
        // lets the back key close it.
        ad.setCanceledOnTouchOutside(false);
        // The window is adjusted after show() so that the attributes below apply to the displayed
        // window.
        ad.show();

        // 设置对话框尺寸
        Window window = ad.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ViewUtils.getScreenWidth(requireContext());
            // Multiplying first keeps 98% of the screen: 1080 px gives 1058 px.
            lp.width = width * 98 / 100;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // As a fraction of the container height, 0.03 lifts the bottom-anchored dialog 60 px
            // on a 2000 px tall screen.
            lp.verticalMargin = 0.03f; // 下间距
            window.setAttributes(lp);
        }

        ad.setCancelable(true);
    }

    public final void setTextFromArray(TextView tv, int position, int arrayResId) {
        // A null TextView is skipped; this is the state of the text fields between onDestroyView
        // and the next onCreateView. position must lie within the array.
        if (tv != null) {
            String[] array = getResources().getStringArray(arrayResId);
            tv.setText(array[position]);
        }
    }

}
