/*
 * Shows the calculator menu as a four-column grid of entries loaded from the saved id order, with
 * search, long-press drag reordering, and buttons that open the settings and edit-order pages.
 * onCreate caches theme settings and loads menuItems, and onCreateView hands that same list to the
 * adapter as both items and checkedItems, then applies the theme color. onResume refills the list
 * in place from AppSettings and redraws, onPause saves it back, and onDestroyView drops the view
 * references. The theme and view methods depend on this order, since they use fields that exist
 * only between onCreateView and onDestroyView.
 */
package app.menu;

import util.ViewUtils;


import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseCalcFragment;
import app.ui.toolbar.TypedDelegate;
import app.util.AppUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.EditorActionListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.widget.ClearEditText;

import eightbitlab.com.blurview.BlurView;


import timber.log.Timber;

import listener.ListenerDispatcher;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * MenuFragment 类用于管理菜单界面，其中包括用户可以选择的不同计算类型及相关设置。
 * 该类继承自 BaseCalcFragment，并在加载时初始化数据、设置主题和监听窗口插入等。
 */
public class MenuFragment extends BaseCalcFragment {
    public static final int NO_ID = 0; // 默认无ID
    public List menuItems = new ArrayList<>(); // 菜单项列表
    public RecyclerView menuRecycler; // 菜单的 RecyclerView 控件
    public View backgroundView; // 背景视图
    public EditText searchInput; // 搜索输入框
    public TextView cancelText; // 用于取消操作的文本视图
    public Button editOrderButton; // 编辑顺序按钮
    public PickerShowListener menuAdapter; // 菜单适配器
    public int primaryThemeId; // 主题色 ID
    public int secondaryThemeId; // 辅助色 ID
    public boolean isCustomTheme; // 是否为自定义主题
    public int[] savedMenuIds; // 菜单项ID数组

    /**
     * 根据传入的菜单数据列表返回对应的Id数组。
     * 如果传入的菜单项列表为空，则返回长度为24的全零数组。
     */
    public static int[] toIdArray(List dataList) {
        if (dataList == null || dataList.size() == 0) return new int[24]; // 数据为空时返回长度为24的零数组
        // Ids are copied in list order; for example, entries with ids 3 and 7 give [3, 7]. An
        // element that is not a MenuData throws ClassCastException in the loop.
        int[] ids = new int[dataList.size()]; // 新建一个与 dataList 等长的数组
        int index = 0; // 当前写入位置
        for (MenuData data : (List<MenuData>) dataList) {
            ids[index] = data.getId();
            index++; // 移动到下一个元素
        }
        return ids; // 返回收集到的值
    }

    /**
     * 加载主题设置。
     * 获取主题和其他相关配置，并存储相应颜色值。
     */
    @Override
    public final void initData() {
        // These cached ids are reused by onCreateView and onResume when they resolve the theme
        // color, rather than reading AppSettings again.
        primaryThemeId = AppSettings.themeType; // 获取主题色 ID
        secondaryThemeId = AppSettings.customColor; // 获取辅助色 ID
        int themeColor = AppUtils.resolveColor(primaryThemeId, secondaryThemeId, requireContext());
        if (themeColor == 0) {
            ContextCompat.getColor(requireContext(), R.color.theme_menu); // 颜色为0时读取默认菜单主题颜色
        } else {
            AppUtils.resolveColor(primaryThemeId, secondaryThemeId, requireContext());
        }
        isCustomTheme = AppSettings.customTheme; // 获取是否为自定义主题
        // This snapshot is written back to AppSettings.menuIds in onPause.
        savedMenuIds = AppSettings.getMenuIds(); // 获取已保存的菜单项ID
    }

    /**
     * 将主题颜色应用到背景与文字。
     * 颜色值为0时不做任何修改；仅在启用自定义主题时生效。
     *
     * @param themeColor 主题的颜色值
     */
    public final void applyThemeColor(int themeColor) {
        Timber.Forest logger = Timber.Forest;
        logger.d("执行图标更换主题 alterThemeColor");
        // Zero means no color was resolved, so the method returns before touching any view. With
        // isCustomTheme false, nothing changes apart from the log line.
        if (themeColor == 0) return;
        // 启用自定义主题时，使用渐变背景并为文字和图标着色
        if (isCustomTheme) {
            // Both gradient stops come from themeColor blended with black and with white, so the
            // background follows whatever color is passed in.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, // 渐变方向为从下到上
                    new int[]{ // 渐变的起止颜色
                            ViewUtils.blend(themeColor, Color.BLACK, 0.98), // 主题色与黑色混合
                            ViewUtils.blend(themeColor, Color.WHITE, 0.8) // 主题色与白色混合
                    }
            );
            backgroundView.setBackground(gradientDrawable); // 把渐变背景分配给背景视图
            // One text color is computed once and reused for the adapter, the hint, the input, the
            // cancel text and both icons, so they stay consistent.
            int textColor = AppUtils.getBackgroundColor(requireContext(), themeColor);
            menuAdapter.textColor = textColor;
            searchInput.setHintTextColor(textColor); // 将提示文字的颜色设置为主题色
            searchInput.setTextColor(textColor); // 将输入文字的颜色设置为主题色
            cancelText.setTextColor(textColor); // 取消操作的文字颜色也设置为主题色
            // Index 0 of getCompoundDrawables is the left drawable; it is null when the button has
            // no icon there, and then tinting is skipped.
            Drawable[] compoundDrawables = editOrderButton.getCompoundDrawables();
            if (compoundDrawables[0] != null) { // 如果图标不为空，开始更改颜色
                compoundDrawables[0].setTint(textColor); // 给图标设置主题色
                // The tinted icon is set again as the start drawable, which matches the left side
                // in left-to-right layouts.
                editOrderButton.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], null, null, null);
            }
            // 将输入框的清除图标也设置为主题色
            ((ClearEditText) searchInput).setIconColor(textColor);

            logger.d("执行图标更换主题颜色，%s", Integer.toHexString(textColor));
        }
    }


    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE); // 获取输入法服务
        // The keyboard is hidden only when the input method is active. requireView throws if the
        // fragment has no view.
        if (imm.isActive()) { // 判断当前输入法
            imm.hideSoftInputFromWindow(requireView().getApplicationWindowToken(), 0); // 隐藏输入法
        }
    }

    /**
     * 点击事件的监听器。
     * 判断点击的视图来选择对应的操作。
     *
     * @param v 点击的视图对象
     */
    @Override
    public final void onClick(View v) {
        // Clicks from any view other than these three ids are ignored.
        if (v.getId() == R.id.settings_button) {
            startActivity(new Intent(requireContext(), SettingsActivity.class)); // 启动设置页面
        } else if (v.getId() == R.id.cancel_text) {
            hideKeyboard();
            searchInput.clearFocus(); // 取消搜索时，清除输入框的焦点
            // Setting empty text also fires SearchTextWatcher, as any text change does.
            searchInput.setText(""); // 清空输入框内容
        } else if (v.getId() == R.id.edit_menu_button) { // 编辑菜单顺序按钮
            Intent intent = new Intent(requireContext(), SettingsActivity.class);
            Bundle bundle = new Bundle();
            // The edit-order fragment's resource id is passed as a decimal string under the key
            // fragmentId.
            bundle.putString("fragmentId", String.valueOf(R.id.edit_menu_order_fragment));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 重写父类方法，初始化菜单项数据
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(); // 加载主题设置
        Context context = requireContext();
        // This runs before onCreateView, so the list exists when it is handed to the adapter.
        menuItems = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), context);
    }

    // 创建视图的生命周期方法，在此方法中初始化界面和绑定事件
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // 绑定视图对象
        menuRecycler = rootView.findViewById(R.id.menu_recycler);
        backgroundView = rootView.findViewById(R.id.menu_container);
        searchInput = rootView.findViewById(R.id.search_input);
        cancelText = rootView.findViewById(R.id.cancel_text);
        ImageButton settingsButton = rootView.findViewById(R.id.settings_button);
        BlurView blurView = rootView.findViewById(R.id.blur_background);
        editOrderButton = rootView.findViewById(R.id.edit_menu_button);
        menuAdapter = new PickerShowListener(); // 初始化适配器
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4); // 配置 GridLayoutManager，用四列布局
        menuRecycler.setLayoutManager(layoutManager); // 设置 RecyclerView 的布局管理器
        // Items and checkedItems point to the same list object as menuItems. onResume edits that
        // list in place, so the adapter sees the change without being given a new reference.
        menuAdapter.items = menuItems; // 设置适配器的数据源
        menuAdapter.checkedItems = menuItems;
        // NO_ID, which is 0, is used as the starting selected position.
        menuAdapter.selectedPosition = NO_ID; // 初始选中位置

        menuAdapter.itemClickListener = new TypedDelegate(23, this); // 设置菜单项点击的监听器
        menuAdapter.brandChangeListener = new ListenerDispatcher(17, this); // 设置品牌变化的监听器
        menuRecycler.setAdapter(menuAdapter); // 设置适配器
        // 设置监听器以支持项目重排
        ItemListener dragCallback = new ItemListener();
        // With long-press drag enabled, a press and hold starts a reorder, and drag events go to
        // the adapter set as dragListener.
        dragCallback.longPressDragEnabled = true; // 启用长按拖拽功能
        dragCallback.dragListener = menuAdapter; // 设置适配器的拖拽监听器
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback); // 初始化ItemTouchHelper，设置拖拽监听器
        itemTouchHelper.attachToRecyclerView(menuRecycler); // 绑定到RecyclerView
        // 初始隐藏取消按钮，并绑定各种事件监听器
        cancelText.setVisibility(View.GONE);
        cancelText.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        editOrderButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, dragCallback)); // 搜索输入监听器
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));
        // 当搜索框获得焦点时，显示取消按钮
        searchInput.setOnFocusChangeListener(new FocusChangeListener(this));
        // Visibility is first chosen by the custom-theme flag. Below API 31 it is then forced to
        // GONE; on API 31 and above the flag's choice stays and blur is enabled. For example, a
        // custom theme on API 33 leaves the view GONE, but enableBlur is still called.
        blurView.setVisibility(isCustomTheme ? View.GONE : View.VISIBLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // API 级别 31 以下不支持模糊效果，因此隐藏模糊视图
            blurView.setVisibility(View.GONE);
        } else {
            // 在支持的版本中启用模糊视图
            AppUtils.enableBlur((ViewGroup) rootView, blurView);
        }
        // 应用主题颜色等设置
        applyThemeColor(AppUtils.resolveColor(primaryThemeId, secondaryThemeId, requireContext()));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // 处理视图销毁时的清理工作
        super.onDestroyView();
        // The fragment can outlive its view, so the view references and adapter lists are cleared
        // here. menuItems itself is kept for the next onCreateView. After this point
        // applyThemeColor would fail on null fields until the view is created again.
        menuRecycler = null;
        menuAdapter.items = null;

        menuAdapter.checkedItems = null;

        menuAdapter = null;
        backgroundView = null;
        searchInput = null;
        cancelText = null;
        editOrderButton = null;

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The id snapshot cached in initData is restored to AppSettings before the current list
        // order is saved.
        AppSettings.menuIds = savedMenuIds;
        EditMenuOrderFragment.saveMenuList(requireContext(), menuItems);
    }

    // 处理视图可见时的生命周期事件
    @Override
    public final void onResume() {
        super.onResume();
        // Back from the edit-order page: show the order and hidden entries saved there (onPause then saves
        // those, not a stale list).
        menuItems.clear();
        menuItems.addAll(EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), requireContext()));
        // A full redraw is needed because the list was replaced in place, with no per-item change
        // events.
        menuAdapter.notifyDataSetChanged();
        // 重新应用主题颜色（防止主题切换问题）
        applyThemeColor(AppUtils.resolveColor(primaryThemeId, secondaryThemeId, requireContext()));
        View view = getView();
        // getView can be null at this point, so the insets setup is skipped when there is no view.
        if (view != null) {
            // 绑定根视图以处理窗口插入
            View insertContainer = view.findViewById(R.id.bounds_container);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            // Each resume sets a new listener on the decor root view, which replaces the one set
            // on the previous resume.
            ViewCompat.setOnApplyWindowInsetsListener(
                    rootView,
                    new InsetsPaddingListener(24, insertContainer)
            );
        }
    }

    // 生命周期方法 onStop：键盘隐藏逻辑
    @Override
    public final void onStop() {
        super.onStop();
        // The keyboard is hidden whenever the fragment stops, so it does not stay open over the
        // next screen.
        hideKeyboard();
    }
}
