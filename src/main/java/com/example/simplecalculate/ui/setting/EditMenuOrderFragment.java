/*
 * Shows the calculator's menu items in a vertical RecyclerView whose order can be changed by
 * dragging, and keeps that order in SharedPreferences as Gson JSON under the key
 * "menu_data_list1". onCreate runs initData, which loads the list before onCreateView gives that
 * same list object to MenuAdapter. The loaded list is the saved order reconciled against the
 * defaults that MenuDataFactory builds from AppSettings.getMenuIds(). onPause writes menuList
 * back, and onDestroyView drops the adapter and toolbar references. Both static helpers create the
 * shared DialogBuilder.instance on first use and read its preferences, so they work before any
 * other code has built it.
 */
package com.example.simplecalculate.ui.setting;

import base.BaseCalcFragment;
import listener.ListenerDispatcher;
import app.menu2.MenuDataFactory;
import prefs.DialogBuilder;


import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import util.ViewUtils;
import androidx.core.view.ViewCompat;

// 菜单顺序编辑Fragment
public class EditMenuOrderFragment extends BaseCalcFragment {

    public Toolbar toolbar;

    public MenuAdapter adapter;  // 菜单适配器
    public List<MenuData> menuList;
    public int[] menuIds;
    /** Theme colour of the restore dialog's OK button. */
    public int color;

    public EditMenuOrderFragment() {

    }

    @Override
    public final void initData() {
        super.initData();

        // These ids decide which default items MenuDataFactory builds; loadMenuList uses them both
        // as the fallback list and as the reference size for saved data.
        menuIds = AppSettings.getMenuIds();
        Context ctx = requireContext();
        // 加载持久数据
        menuList = loadMenuList(menuIds, ctx);
        color = app.util.AppUtils.resolveColor(themeType, themeColor, ctx);
        // A result of 0 from resolveColor means no theme colour applies, so the Material default
        // primary colour is used instead of leaving color at 0.
        if (color == 0) {
            color = androidx.core.content.ContextCompat.getColor(ctx, com.google.android.material.R.color.design_default_color_primary);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here rather than in onCreateView, so menuList exists before the adapter is
        // built and is loaded once per fragment instance, not on every view recreation.
        initData();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.empty_menu_edit, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 首先加载布局文件
        View view = inflater.inflate(R.layout.fragment_settings_edit_menu, container, false);

        // 为顶层窗口设置边距监听
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView().getRootView(), new InsetsPaddingListener(
                25, view.findViewById(2131297069))
        );

        RecyclerView list = view.findViewById(com.example.simplecalculate.R.id.rv_menu_list);
        toolbar = view.findViewById(com.example.simplecalculate.R.id.toolbar_settings_edit_menu);

        // 设置标题
        toolbar.setTitle(R.string.sub_title_menu);

        // 设置数据
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new MenuAdapter();
        // The adapter gets the same list object as menuList, not a copy, so any in-place
        // reordering of adapter.items is what onPause later saves.
        adapter.items = menuList;

        // 设置适配器
        list.setLayoutManager(manager);
        list.setAdapter(adapter);

        // 创建拖拽回调
        ItemDragCallback callback = new ItemDragCallback(adapter);

        // 设置点击移动项目管理器
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // The adapter's drag listener wraps the same ItemTouchHelper that is attached to the list
        // on the next line.
        adapter.dragListener = new ListenerDispatcher(18, helper);
        // attachToRecyclerView connects the helper's touch handling, and with it ItemDragCallback,
        // to this list; without it no drag gesture reaches the callback.
        helper.attachToRecyclerView(list);

        // 设置适配器项目更新监听
        adapter.itemListener = new EditMenuOrderMenuItemListener(this);

        // 设置导航栏
        ((SettingsActivity) requireActivity()).setSupportActionBar(toolbar);

        // 设置导航关闭按钮
        toolbar.setNavigationOnClickListener(new DispatchClickListener(16, this));

        // 设置导航菜单
        toolbar.inflateMenu(R.menu.empty_menu_edit);

        // 设置菜单点击监听
        toolbar.setOnMenuItemClickListener(
                new EditMenuOrderMenuItemListener(this)
        );

        // 支持选项菜单
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // 移除引用
        toolbar = null;
        // The adapter is kept in a local before the field is nulled so that its listener, list and
        // drag references can be cleared too. menuList itself is kept, so onPause still has data
        // to save. This assumes onCreateView has set adapter.
        MenuAdapter current = adapter;
        current.itemListener = null;
        current.items = null;
        current.dragListener = null;
        adapter = null;
    }

    /**
     * Saving on every pause stores the current order whenever the screen is left, not only when
     * the fragment is destroyed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // 保存当前菜单
        saveMenuList(requireContext(), menuList);
    }

    public static final int defaultValue = 0;

    // 保存当前菜单列表数据
    public static void saveMenuList(Context context, List<MenuData> menuList) {
        // The shared DialogBuilder is built from the given context on first use; later calls reuse
        // it whatever context they pass.
        if (DialogBuilder.instance == null) {
            DialogBuilder.instance = new DialogBuilder(context);
        }
        DialogBuilder dc = DialogBuilder.instance;

        // A null or empty list returns before anything is written, so a previously saved order
        // stays in place rather than being overwritten with an empty array.
        if (menuList == null || menuList.size() == defaultValue) {
            return;
        }

        String jsonData = new Gson().toJson(menuList);

        SharedPreferences preferences = (SharedPreferences) dc.preferences;
        // Without a preferences object nothing is stored and the method returns silently.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("menu_data_list1", jsonData);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so onPause does not block on file I/O.
            editor.apply();
        }
    }

    // 加载已排序菜单列表数据
    public static List<MenuData> loadMenuList(int[] menuIds, Context context) {
        if (DialogBuilder.instance == null) {
            DialogBuilder.instance = new DialogBuilder(context);
        }
        SharedPreferences preferences = (SharedPreferences) DialogBuilder.instance.preferences;

        String key = "menu_data_list1";
        String defValue = "";
        String jsonData = defValue;
        if (preferences != null) {
            // With no preferences object, or no stored value for the key, jsonData keeps defValue.
            jsonData = preferences.getString(key, defValue);
        }

        List<MenuData> list;

        // 没有保存菜单数据，加载默认数据
        if (ViewUtils.isAnyEmpty(jsonData)) {
            // On this path the whole list comes from the factory, in the order given by menuIds.
            list = MenuDataFactory.reorderMenuItems(menuIds, context);
        } else {
            // 有保存数据（加载持久数据）
            Type type = new TypeToken<List<MenuData>>() {
            }.getType();
            // The anonymous TypeToken subclass carries the generic type List<MenuData>, so Gson
            // builds MenuData elements rather than generic maps.
            list = new Gson().fromJson(jsonData, type);

            // Stored JSON that parses to null or to an empty array throws here; the exception
            // propagates out of initData and onCreate instead of falling back to the defaults.
            if (list == null || list.isEmpty()) {
                throw new NullPointerException("加载菜单持久数据，出现空数据异常");
            }

            // 提供初始数据
            List<MenuData> options = MenuDataFactory.reorderMenuItems(menuIds, context);
            // Only sizes are compared, so a saved list with the same length as the defaults is
            // returned exactly as saved, even if its items differ from them.
            int optionsSize = options.size();

            // 如果大小不一致，则补齐或替换为默认数据
            if (list.size() != optionsSize) {
                // 保存的数据少于默认
                if (list.size() < optionsSize) {
                    // Each saved item is removed from the defaults by equality, which leaves only
                    // the items not yet saved. For example, 4 saved items against 6 defaults, all
                    // matching, leave 2 defaults; these are appended after the saved order, giving
                    // 6 items.
                    for (MenuData data : list
                    ) {
                        options.remove(data);
                    }
                    // 缺失部分
                    list.addAll(options);
                } else {
                    // 大于默认的大小则清空，直接添加默认
                    list.clear();

                    // A saved list longer than the defaults is thrown away in full, so the user's
                    // order is lost; for example, 7 saved items against 6 defaults give back just
                    // the 6 defaults in default order.
                    list.addAll(options);
                }
            }
        }

        // 返回当前数据
        return list;
    }

}
