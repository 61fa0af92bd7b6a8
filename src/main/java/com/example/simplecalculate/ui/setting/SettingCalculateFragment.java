/*
 * Runs the calculator settings page: a two-way mode choice held in modeIndex and three switches
 * for default history, dragging and moving to the top. onCreate registers a back callback and runs
 * initData, which copies AppSettings.normalMode and the theme keys into fields. onCreateView binds
 * the views and listeners. onResume pushes the fields and AppSettings flags into the views and
 * recolours the tracks of checked switches, and onPause turns modeIndex back into
 * AppSettings.normalMode and persists the settings. The mode button opens a bottom dialog whose
 * selected option is tinted with the theme colour.
 */
package com.example.simplecalculate.ui.setting;

import base.BaseCalcFragment;
import format.NumberFormatter;
import listener.DialogOpenListener;
import util.ViewUtils;
import app.util.AppUtils;


import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.DialogDismissListener;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class SettingCalculateFragment extends BaseCalcFragment {

    public SwitchCompat firstSwitch;  // 默认历史开关
    public SwitchCompat secondSwitch;

    public SwitchCompat thirdSwitch;

    public TextView titleText;

    /**
     * modeIndex is 0 when AppSettings.normalMode is true and 1 otherwise. It picks the label from
     * array_setting_mode_split and the highlighted background in the mode dialog, and onPause
     * turns it back into normalMode.
     */
    public int modeIndex;
    public int color;  // 当前主题色
    /**
     * colorKeyA and colorKeyB are copies of AppSettings.themeType and customColor taken in
     * initData. resolveColor is always fed these copies, so later changes to AppSettings reach
     * this page only through another initData call.
     */
    public int colorKeyA;
    public int colorKeyB;

    public SettingCalculateFragment() {
        // Required empty public constructor
    }

    @Override
    public final void initData() {
        boolean type = AppSettings.normalMode;
        modeIndex = type ? 0 : 1;

        // 颜色主题
        colorKeyA = AppSettings.themeType;
        colorKeyB = AppSettings.customColor;

        // A result of 0 means no theme colour applies, so the Material default primary colour is
        // used instead.
        color = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (color == 0) {
            color = ContextCompat.getColor(
                    requireContext(),
                    com.google.android.material.R.color.design_default_color_primary
            );
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering with this fragment as the LifecycleOwner keeps the callback active only
        // while the fragment is at least started, and removes it when the fragment is destroyed.
        SettingBackCallback onBackPressedCallback = new SettingBackCallback(8, this, true);

        // 将其设置到返回调度，绑定在生命周期内
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // initData calls requireContext, which is valid here because the fragment is already
        // attached when onCreate runs.
        initData();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting_calculate, container, false);

        // 为顶层窗口设置边距监听
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView().getRootView(), new InsetsPaddingListener(
                26, view.findViewById(2131297744)
        ));

        // 获取控件
        Button backBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_calculate_back);
        Button modeBtn = view.findViewById(com.example.simplecalculate.R.id.btn_settings_calculate_mode);

        titleText = view.findViewById(com.example.simplecalculate.R.id.tv_settings_calculate_mode_type);

        firstSwitch = view.findViewById(com.example.simplecalculate.R.id.sw_settings_calculate_default_history);
        secondSwitch = view.findViewById(com.example.simplecalculate.R.id.sw_settings_calculate_drag);
        thirdSwitch = view.findViewById(com.example.simplecalculate.R.id.sw_settings_calculate_move_top);

        // 设置监听
        firstSwitch.setOnCheckedChangeListener(new SettingCalculateCheckedListener(this, 0));
        // The second constructor argument tells the three listeners apart: 0, 1 and 2 follow the
        // order history, drag, move to top.
        secondSwitch.setOnCheckedChangeListener(new SettingCalculateCheckedListener(this, 1));
        thirdSwitch.setOnCheckedChangeListener(new SettingCalculateCheckedListener(this, 2));

        // 新增设置监听
        backBtn.setOnClickListener(this);

        // 点击设置功能
        modeBtn.setOnClickListener(this);


        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // 移除引用
        titleText = null;
        // Releasing the switches and title lets the old view hierarchy be collected; the next
        // onCreateView assigns them again.
        firstSwitch = null;
        secondSwitch = null;
        thirdSwitch = null;
    }

    /**
     * The back button pops the navigation stack and the mode button builds the mode dialog; clicks
     * on any other view do nothing.
     */
    @Override
    public final void onClick(View v) {

        // 返回点击
        if (v.getId() == com.example.simplecalculate.R.id.btn_settings_calculate_back) {
            // 返回导航上一页
            Navigation.findNavController(v).popBackStack();
        } else if (v.getId() == com.example.simplecalculate.R.id.btn_settings_calculate_mode) {
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View rv = inflater.inflate(com.example.simplecalculate.R.layout.dialog_75, null);

            AlertDialog ad = new AlertDialog.Builder(context)
                    .setView(rv).create();

            // 设置布局
            Button[] normalBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_75_normal),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_75_scientific)
            };
            // backgroundBtns[i] is the highlight behind normalBtns[i]. Both arrays use index 0 for
            // normal and 1 for scientific, the same order as modeIndex.
            Button[] backgroundBtns = new Button[]{
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_75_normal_background),
                    rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_75_scientific_background)
            };
            Button closeBtn = rv.findViewById(com.example.simplecalculate.R.id.btn_dialog_75_close);

            int index = modeIndex;
            // One DialogOpenListener is shared by both option buttons; each
            // SettingButtonClickListener adds its own option index and the background array.
            DialogOpenListener optionListener = new DialogOpenListener(this, 8, ad);

            // 重置当前状态
            for (int i = 0; i < 2; i++) {
                // Only the background at modeIndex is marked selected; with modeIndex 1 the
                // scientific background is highlighted and the normal one cleared.
                backgroundBtns[i].setSelected(i == index);
            }

            // 绑定监听器与选中点击状态
            for (int i = 0; i < 2; i++) {
                normalBtns[i].setOnClickListener(new SettingButtonClickListener(optionListener, i, backgroundBtns, 0));
            }

            // 点击关闭
            closeBtn.setOnClickListener(new DialogDismissListener(ad, 1));

            // 选中修改主色调
            int setColor = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
            // Tinting happens once, when the dialog opens, on whichever background is selected at
            // that moment. With a 0 colour the drawables keep their own colours and the close
            // button keeps its default text colour.
            if (setColor != 0) {
                for (int i = 0; i < 2; i++) {
                    View bv = backgroundBtns[i];
                    if (bv.isSelected()) {
                        Drawable drawable = bv.getBackground();

                        // BlendModeColorFilter exists only from API 29 (Q); older versions get the
                        // same SRC_ATOP effect through DrawableCompat tinting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            drawable.setColorFilter(new BlendModeColorFilter(
                                    setColor,
                                    BlendMode.SRC_ATOP)
                            );
                        } else {
                            DrawableCompat.setTint(drawable, setColor);
                            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }

                // 关闭按钮字体与选中按钮颜色一致
                closeBtn.setTextColor(setColor);
            }

            // Touches outside the dialog are ignored, while the back key can still cancel it
            // because setCancelable(true) is applied at the end.
            ad.setCanceledOnTouchOutside(false);
            // show() comes before the window changes, so the attributes set below apply to the
            // window being displayed.
            ad.show();

            // 设置对话框尺寸
            Window window = ad.getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout's own shape show,
                // without the dialog's default background behind it.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.BOTTOM);

                WindowManager.LayoutParams lp = window.getAttributes();
                int width = ViewUtils.getScreenWidth(requireContext());
                // Multiplying before dividing keeps the width at 98% of the screen, e.g. a 1080 px
                // screen gives 1080 * 98 / 100 = 1058 px.
                lp.width = width * 98 / 100;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // verticalMargin is a fraction of the container height, so with bottom gravity the
                // dialog sits 3% above the bottom edge; for example, a 2000 px tall screen gives
                // 60 px.
                lp.verticalMargin = 0.03f; // 下间距
                window.setAttributes(lp);
            }

            ad.setCancelable(true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // 界面文本
        String[] splitTypeTempArray = getResources().getStringArray(com.example.simplecalculate.R.array.array_setting_mode_split);
        // modeIndex is only ever 0 or 1, so the string array needs at least two entries.
        titleText.setText(splitTypeTempArray[modeIndex]);

        // 重置
        firstSwitch.setChecked(AppSettings.defaultHistory);  // 默认历史
        // 计算板
        secondSwitch.setChecked(AppSettings.dragEnabled);  // 拖拽
        // setChecked fires the listeners installed in onCreateView whenever it changes a switch's
        // state.
        thirdSwitch.setChecked(AppSettings.moveToTop); // 移动到顶部

        // 应用主色调
        int setColor = AppUtils.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (setColor != 0) {
            color = setColor;
        } else {
            Context ctx = requireContext();
            color = ContextCompat.getColor(ctx, com.google.android.material.R.color.design_default_color_primary);
        }

        if (color != 0) {
            // Only checked switches are recoloured; unchecked ones keep their current track
            // colour.
            applyColor(color);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // 写入设置
        AppSettings.normalMode = modeIndex == 0;

        // 保存设置
        Context context = requireContext();
        // Only the mode is copied from this fragment's fields before AppSettings.store and data
        // are handed to NumberFormatter.save.
        NumberFormatter.save(AppSettings.store, AppSettings.data, context);
    }

    public final void applyColor(int themeColor) {
        tintSwitchTrack(themeColor, firstSwitch);
        tintSwitchTrack(themeColor, secondSwitch);
        tintSwitchTrack(themeColor, thirdSwitch);
    }

    public static final int defaultValue = 0;

    public static void tintSwitchTrack(int color, SwitchCompat sw) {
        // The track must be a StateListDrawable whose current drawable is a GradientDrawable, or
        // these casts throw ClassCastException. Only the drawable for the state in effect at call
        // time is recoloured, and an unchecked switch is left as it is.
        if (sw.isChecked()) {
            // 获取 Track 的 Drawable
            Drawable track = sw.getTrackDrawable();

            // 根据状态获取当前的 Drawable
            Drawable current = ((StateListDrawable) track).getCurrent();

            // 转换为 GradientDrawable 并设置颜色
            GradientDrawable gradient = (GradientDrawable) current;
            gradient.setColor(color); // 设置新的颜色
        }
    }
}
