/*
 * Hosts two pages in a ViewPager2 driven by a SlidingTabLayout, with tab titles from two string
 * resources. PagerFragmentAdapter supplies the pages, given code 5, the child fragment manager and
 * this fragment's lifecycle. The toolbar is set up through the host FeedbackActivity, and its
 * navigation click goes to DispatchClickListener with code 10.
 */
package com.example.simplecalculate.ui.feedback;

import adapter.PagerFragmentAdapter;

import base.BaseCalcFragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class SuggestionFragment extends BaseCalcFragment {
    public static final int DEFAULT_CODE = 0;
    public SlidingTabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493024, viewGroup, false);
        this.tabLayout = (SlidingTabLayout) inflate.findViewById(2131297887);
        this.toolbar = (Toolbar) inflate.findViewById(2131297888);
        this.viewPager = (ViewPager2) inflate.findViewById(2131297889);
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), getLifecycle(), 5);
        this.viewPager.setAdapter(pagerAdapter);
        // The title order must follow the adapter's page order, since the first title labels page
        // 0.
        this.tabLayout.setViewPager(this.viewPager, new ArrayList<>(Arrays.asList(getString(2131886926), getString(2131886484))));
        ((FeedbackActivity) requireActivity()).setupToolbar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new DispatchClickListener(10, this));
        int color = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        if (color != 0) {
            this.tabLayout.setIndicatorColor(color);
            // ViewPager2's child 0 is its inner RecyclerView, and mode 2 is
            // View.OVER_SCROLL_NEVER; this is applied only when a theme color resolves.
            this.viewPager.getChildAt(0).setOverScrollMode(2);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.toolbar = null;
        // The adapter is detached while viewPager is still set, which is why this runs before the
        // reference is cleared.
        this.viewPager.setAdapter(null);
        this.viewPager = null;
        this.tabLayout = null;
    }
}
