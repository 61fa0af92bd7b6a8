// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib and its
// ViewPager2 fork, served only by JitPack/JCenter, not reachable here): a scrolling row of title tabs
// bound to a ViewPager or ViewPager2. Tapping a tab turns the pager to that page; the selected tab
// follows the pager and is underlined in the indicator colour.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each tab gets an equal share of the width, and only the text colour and an underline show the
 * selected tab. The underline jumps when a page is selected, where FlycoTabLayout's layout moves
 * it with the pager's scroll offset while the user swipes.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private int currentTab;
    private int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xAAFFFFFF;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFFFFFFFF);
    }

    /** Binds the tabs to a ViewPager with one title per page. */
    public void setViewPager(ViewPager pager, String[] titles) {
        // Titles are not checked here: an empty array or one whose length differs from the page
        // count is accepted, where the library throws IllegalStateException.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        bind(Arrays.asList(titles), pager.getCurrentItem());
    }

    /** Binds the tabs to a ViewPager2 with one title per page (the fork's setViewPager). */
    public void setViewPager(ViewPager2 pager, ArrayList<String> titles) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager2 or ViewPager2 adapter can not be NULL !");
        }
        this.viewPager2 = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        bind(titles, pager.getCurrentItem());
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        select(currentTab);
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Turns the pager to tab and selects it. */
    public void setCurrentTab(int tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        } else if (viewPager2 != null) {
            viewPager2.setCurrentItem(tab);
        }
        select(tab);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    private void bind(List<String> titles, int current) {
        tabsContainer.removeAllViews();
        int padding = (int) (12 * density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(current);
    }

    private void select(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == tab ? textSelectColor : textUnselectColor);
        }
        View selected = tabsContainer.getChildAt(tab);
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            float height = 2 * density;
            float inset = selected.getWidth() / 4f;
            canvas.drawRect(selected.getLeft() + inset, getHeight() - height, selected.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
