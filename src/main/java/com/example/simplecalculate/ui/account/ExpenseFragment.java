/*
 * Hosts a two-page ViewPager2 tabbed by a SlidingTabLayout. The month and year format strings
 * label the pages in that order. The selected page is restored from the shared view model's
 * ConfigData when the view is built and written back in onPause. onViewCreated wires insets,
 * adapter and tabs, and captures the theme mode and colour index. onResume resolves a colour from
 * those two fields and applies it to the tab indicator, a bottom-to-top gradient and the status
 * bar, so it relies on onViewCreated having run first. onDestroyView detaches the adapter and
 * drops every view reference.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.example.simplecalculate.ui.setting.SettingBackCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.ExpensePagerAdapter;
import util.ViewUtils;
import timber.log.Timber;
import app.util.AppUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

public class ExpenseFragment extends Fragment {
    /**
     * Obtained from the activity-scoped provider, so it is the same instance the other account
     * fragments of this activity read and write.
     */
    public AccountViewModel viewModel;
    /**
     * Theme inputs captured once in onViewCreated; onResume re-resolves the colour from these on
     * every resume instead of caching the colour itself.
     */
    public int currentMode;
    public View gradientView;
    public SlidingTabLayout tabLayout;
    public ViewPager2 viewPager;
    public ExpensePagerAdapter pagerAdapter;
    public int currentIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //返回
        SettingBackCallback callback = new SettingBackCallback(2, this, true);
        // Passing this fragment as the lifecycle owner ties the back callback to the fragment, so
        // the dispatcher drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expense, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        //处理底部home视图
        View recordView = view.findViewById(R.id.record_f);
        // The insets listener goes on the window's decor root, not on this fragment's view, so it
        // replaces any listener another screen set on that same root; here it pads the record
        // view.
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(1, recordView);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        viewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        viewPager = requireView().findViewById(R.id.viewPager);
        tabLayout = requireView().findViewById(R.id.tabLayout);
        pagerAdapter = new ExpensePagerAdapter(this);
        gradientView = view.findViewById(R.id.gradient);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager,
                new ArrayList<>(Arrays.asList(getString(R.string.format_month),
                        getString(R.string.format_year))));

        // Restore last saved pager state
        int page = ((ConfigData) viewModel.getConfigLiveData().getValue()).getExpensePager();
        Timber.d("恢复保存页面信息%s",page);
        // smoothScroll is false so restoring jumps straight to the saved page without an animated
        // swipe.
        viewPager.setCurrentItem(page, false);

        //背景矫正
        currentMode = viewModel.getThemeType2();
        currentIndex = viewModel.getCustomThemeColor();
        if (AppUtils.resolveColor(currentMode, currentIndex, requireContext()) == 0) {
            Context context = requireContext();
            ContextCompat.getColor(context, R.color.default_theme_color);
        } else {
            AppUtils.resolveColor(currentMode, currentIndex, requireContext());
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A resolved value of 0 is treated as "no colour", and a fixed fallback constant is used
        // instead so the indicator and gradient never get 0.
        int themeColor = AppUtils.resolveColor(currentMode, currentIndex, requireContext());
        //重写主题设置
        if (themeColor==0){
            themeColor = -365791;
        }
        tabLayout.setIndicatorColor(themeColor);
        // Turns off the overscroll effect on the pager's first child view; it is reapplied on each
        // resume.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        //渐变背景
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ViewUtils.getGradientColors(themeColor)[1],
                        ViewUtils.getGradientColors(themeColor)[2]});
        gradientView.setBackground(gradientDrawable);
        ViewUtils.setStatusBarColor(requireActivity(), ViewUtils.getGradientColors(themeColor)[2]);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AccountViewModel viewModel = this.viewModel;
        // The page index is written into the ConfigData object in place without setValue, so
        // LiveData observers are not notified; onViewCreated reads it back on the next view
        // creation.
        int currentItem = viewPager.getCurrentItem();
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setExpensePager(currentItem);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        pagerAdapter = null;
        // The adapter is detached from the pager before the pager reference is dropped, so the
        // pager no longer holds the adapter.
        viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
        gradientView = null;
    }
}
