/*
 * Shows a toolbar, a tab strip and a ViewPager2 whose pages come from CalPagerAdapter, with two
 * tab titles for date calculation and countdown. onCreate reads and logs the theme values
 * inherited from BaseCalcFragment. onCreateView wires the tabs to the pager and hands the toolbar
 * to the hosting DateActivity. onResume pads the top zone for window insets and, when a theme
 * color resolves to non-zero, tints the tab indicator. onDestroyView drops the views and the
 * pager's adapter.
 */
package com.example.simplecalculate.ui.date;

import adapter.CalPagerAdapter;
import base.BaseCalcFragment;
import app.util.AppUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.flyco.tablayout.SlidingTabLayout;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public class DateCalFragment extends BaseCalcFragment {
    public static final int DEFAULT_VALUE = 0;

    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager2 viewPager;

    @Override
    public final void initData() {
        super.initData();
        // themeType and themeColor are inherited fields that super.initData() is expected to fill,
        // so this log has to come after that call.
        Timber.d("CalFragment 当前主题类型:%s,自定义主题颜色:%s", new Object[]{themeType, Integer.toHexString(themeColor)});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, which is fine here because initData only reads and logs
        // theme values.
        initData();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentCalLayout = inflater.inflate(R.layout.fragment_dailycal, container, false);
        tabLayout = fragmentCalLayout.findViewById(R.id.tabLayout);
        toolbar = fragmentCalLayout.findViewById(R.id.toolbar);

        // 初始化 ViewPager2
        viewPager = fragmentCalLayout.findViewById(R.id.viewPager);
        // Child fragment manager and this fragment's lifecycle are used so the pages are owned by
        // this fragment rather than the activity.
        CalPagerAdapter pagerAdapter = new CalPagerAdapter(getChildFragmentManager(), getLifecycle(), 4);
        viewPager.setAdapter(pagerAdapter);

        // 设置标签数据
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(getString(R.string.tab_date_cal), getString(R.string.tab_date_countdown)));
        // The tab strip is bound only after setAdapter, so it can pair the two titles with the
        // pager's pages.
        tabLayout.setViewPager(viewPager, tabList);
        // 设置Activity标题栏
        DateActivity activity = (DateActivity) requireActivity();
        // The cast requires the fragment to be hosted by DateActivity; any other host throws
        // ClassCastException here.
        activity.setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new DispatchClickListener(8, this));
        return fragmentCalLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        tabLayout = null;
        toolbar = null;
        // Clearing the adapter before dropping the reference keeps the pager from holding the
        // adapter and its page fragments after the view is gone.
        viewPager.setAdapter(null);
        viewPager = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        View fragmentCalLayout = getView();
        if (fragmentCalLayout != null) {
            View topZone = fragmentCalLayout.findViewById(R.id.top_zone);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            InsetsPaddingListener listener = new InsetsPaddingListener(5, topZone);
            // The listener is attached to the decor root on every resume, replacing whatever
            // listener another screen set there, so the top zone gets this fragment's padding
            // again after returning.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        }
        int themeColor = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        // resolveColor returns 0 when there is no theme color; then the indicator and overscroll
        // keep their layout defaults.
        if (themeColor != DEFAULT_VALUE) {
            Timber.d("主题颜色：%s", new Object[]{Integer.toHexString(themeColor)});
            tabLayout.setIndicatorColor(themeColor);
            // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the edge
            // glow when swiping past the first or last page.
            viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
}
