/*
 * Hosts a two-tab pager for the accounting and summary pages and tints its tab indicator, header
 * gradient and status bar with the theme color. onViewCreated finds the views, builds the pager,
 * restores the last tab from ConfigData and resolves the color. onResume applies the colors each
 * time the screen returns, and onPause writes the current tab back to ConfigData. The view fields
 * are nulled in onDestroyView, so they are valid only between onViewCreated and onDestroyView.
 */
package com.example.simplecalculate.ui.account;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.TabPagerAdapter;
import app.util.AppUtils;
import com.example.simplecalculate.ui.setting.SettingBackCallback;
import util.ViewUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

public class IncomeFragment extends Fragment {
    public static final int ZERO = 0;


    public AccountViewModel viewModel;

    public ViewPager2 viewPager;
    public SlidingTabLayout tabLayout;
    public View headerView;

    public int mode;
    public int customColor;
    public int color;

    public IncomeFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingBackCallback callback = new SettingBackCallback(4, this, true);
        // Passing this fragment as the lifecycle owner ties the back callback to its lifecycle, so
        // the callback is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
        headerView = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View contentView = view.findViewById(R.id.fragment_income);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();

        // Insets arrive on the window's root decor view and are applied to the content view
        // through InsetsPaddingListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsPaddingListener(2, contentView));

        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        tabLayout = requireView().findViewById(R.id.tl_1);
        viewPager = requireView().findViewById(R.id.vp_1);
        headerView = view.findViewById(R.id.income);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
                getLifecycle(), 3);
        viewPager.setAdapter(adapter);

        // 创建 Tab 标题
        String[] titles = {getString(R.string.text_accounting), getString(R.string.summary)};
        // Titles are given in page order, so the first tab maps to pager page 0.
        tabLayout.setViewPager(viewPager, new ArrayList<>(Arrays.asList(titles)));
        // The tab left last time (saved on pause).
        viewPager.setCurrentItem(((ConfigData) viewModel.getConfigLiveData().getValue()).getIncomePager(), false);

        mode = viewModel.getThemeType2();
        customColor = viewModel.getCustomThemeColor();
        color = AppUtils.resolveColor(
                this.mode, this.customColor, requireContext());

        // A 0 color means none is set and is replaced by the fab_background resource color.
        if (color == 0) {
            color = ContextCompat.getColor(requireContext(),
                    R.color.fab_background);
        } else  {
            color = AppUtils.resolveColor(
                    this.mode, this.customColor, requireContext());
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility", "RtlHardcoded", "ObsoleteSdkInt"})
    @Override
    public final void onResume() {
        super.onResume();

        // 恢复状态
        int themeColor = AppUtils.resolveColor(
                this.mode, this.color, requireContext());
        // A 0 theme color falls back to the fixed constant, which is used the same way for the
        // indicator, the gradient and the status bar.
        tabLayout.setIndicatorColor(themeColor == 0 ? 0xFFFA6B21 : themeColor);
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the overscroll glow
        // is drawn.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER); // 关闭ViewPager2滑动边缘效果
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ViewUtils.getGradientColors(themeColor == 0 ? 0xFFFA6B21 : themeColor)[1], ViewUtils.getGradientColors(themeColor == 0 ? 0xFFFA6B21 : themeColor)[2]}
        );
        // 设置渐变背景
        headerView.setBackground(gradient);
        // The status bar takes gradient entry 2, the same color as the gradient's second stop, so
        // the bar matches that end of the header.
        ViewUtils.setStatusBarColor(requireActivity(), ViewUtils.getGradientColors(themeColor == 0 ? 0xFFFA6B21 : themeColor)[2]);
    }

    @Override
    public final void onPause() {
        // Requires the config LiveData to hold a value; the index saved here is restored in
        // onViewCreated.
        super.onPause();
        //记录状态
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setIncomePager(viewPager.getCurrentItem());
    }
}
