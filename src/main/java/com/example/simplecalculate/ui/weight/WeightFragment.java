/*
 * Hosts two pages in a ViewPager under a sliding tab strip, with titles taken from
 * weight_input_page and weight_chart_page. The toolbar becomes the host activity's support action
 * bar, and navigation and menu clicks go to dispatcher listeners built with this fragment. The
 * page change listener is attached only between onStart and onStop. onResume colors the tab
 * indicator with the theme color.
 */
package com.example.simplecalculate.ui.weight;

import base.BaseCalcFragment;

import adapter.WeightPagerAdapter;

import weight.PageChangeListener;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.setting.SettingInsetsListener;
import com.flyco.tablayout.SlidingTabLayout;

import listener.ListenerDispatcher;

import app.util.AppUtils;

import timber.log.Timber;
import androidx.core.view.ViewCompat;

public class WeightFragment extends BaseCalcFragment {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;

    /**
     * Created with the fragment, set to null in onDestroyView and recreated in onCreateView, so a
     * rebuilt view has a listener before onStart registers it.
     */
    public PageChangeListener pageChangeListener = new PageChangeListener(this);

    @Override
    public final void initData() {
        // Throwing null raises a NullPointerException, so onCreate calls super.initData directly
        // instead of this method.
        throw null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initData();  // 父类初始化
        // The support action bar rebuilds the toolbar's menu from onCreateOptionsMenu, which it
        // calls only for a fragment that has an options menu: without this the export item is gone.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        View view = inflater.inflate(R.layout.fragment_weight_combined, container, false);

        // 边距铺满
        final View win = view.findViewById(R.id.root_view);
        // The insets listener is installed on the activity's decor root view and is given
        // root_view from this layout.
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        SettingInsetsListener insetsListener = new SettingInsetsListener(3, win);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        // 找到控件
        tabLayout = view.findViewById(R.id.tab_layout);
        toolbar = view.findViewById(R.id.toolbar);
        viewPager = view.findViewById(R.id.view_pager);

        // 设置 ViewPager 适配器
        WeightPagerAdapter pagerAdapter = new WeightPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // Titles are matched to the adapter's pages by position, so this array must follow the
        // adapter's page order.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.weight_input_page), getString(R.string.weight_chart_page)});

        // 设置 Toolbar
        ((WeightActivity) requireActivity())  // 父活动
                .setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new DispatchClickListener(20, this));

        // 添加页面变化监听器
        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(pageChangeListener);

        toolbar.inflateMenu(R.menu.menu_toolbar_ic);

        // 添加菜单
        toolbar.setOnMenuItemClickListener(new ListenerDispatcher(19, this));

        return view;
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_toolbar_ic, menu);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 移除监听器，防止内存泄漏
        tabLayout = null;
        toolbar = null;
        // Clearing the adapter before the pager reference is dropped detaches the pager from the
        // adapter, which was built on the child fragment manager.
        viewPager.setAdapter(null);
        viewPager = null;
        pageChangeListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // themeType and themeColor are inherited fields. A result of 0 leaves the indicator and
        // the overscroll mode unchanged; otherwise the 2 passed below is View.OVER_SCROLL_NEVER.
        int themeColor = AppUtils.resolveColor(themeType, this.themeColor, requireContext());
        // 设置主题颜色
        if (themeColor != 0) {
            Object[] args = {Integer.toHexString(themeColor)};
            Timber.d("主题颜色：%s", args);
            tabLayout.setIndicatorColor(themeColor);
            // 颜色边缘不要反馈
            viewPager.setOverScrollMode(2);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Removing before adding keeps the listener registered only once, because onCreateView
        // already added it and ViewPager keeps its listeners in a list that accepts duplicates.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Detached while stopped and re-added in onStart. onStop runs before onDestroyView, so
        // viewPager is still set here.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }
}
