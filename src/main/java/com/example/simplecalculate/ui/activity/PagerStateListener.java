/*
 * Tracks page changes of MainActivity's ViewPager2. onPageSelected records the new page and
 * refreshes input visibility. In advanced mode it also animates the history panel open on page 1
 * and closed on other pages. onPageScrollStateChanged compares the page from the start of the drag
 * with the final page to spot a swipe from page 0 to page 1. It then refills both buffers with the
 * last calculator result when ViewUtils.isEmpty accepts the expression text.
 */
package com.example.simplecalculate.ui.activity;

import timber.log.Timber;
import util.ViewUtils;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerStateListener extends ViewPager2.OnPageChangeCallback {
    /**
     * lastPosition is the page from the most recent onPageSelected. pendingPosition holds the
     * value lastPosition had at the last drag start.
     */
    public int lastPosition;
    public int pendingPosition;
    public final MainActivity activity;

    public PagerStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        // State 1 is SCROLL_STATE_DRAGGING. The starting page is saved here before onPageSelected
        // overwrites lastPosition.
        if (i == 1) {
            this.pendingPosition = this.lastPosition;
        }
        // State 0 is SCROLL_STATE_IDLE. Example: a drag that starts on page 0 sets pending to 0,
        // settling on page 1 sets last to 1, and the refill runs. A swipe from page 1 to page 0
        // does not trigger it.
        if (i == 0 && this.pendingPosition == 0 && this.lastPosition == 1) {
            MainActivity mainActivity = this.activity;
            if (ViewUtils.isEmpty(mainActivity.expressionView.getText().toString())) {
                Object[] objArr = {mainActivity.expressionView.getText().toString()};
                Timber.d("显示器：%s，滑动执行了一次填充", objArr);
                // Both buffers are emptied completely and then given the same result text, so the
                // display and the expression stay in step.
                mainActivity.displayBuffer.deleteRange(0, mainActivity.displayBuffer.getLength());
                mainActivity.expressionBuffer.deleteRange(0, mainActivity.expressionBuffer.getLength());
                mainActivity.displayBuffer.insertAt(0, mainActivity.calculator.result);
                mainActivity.expressionBuffer.insertAt(0, mainActivity.calculator.result);
            }
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        MainActivity mainActivity = this.activity;
        mainActivity.startPager = i;
        if (mainActivity.advancedMode > 0) {
            LinearLayout linearLayout = mainActivity.historyPanel;
            // The target height is one fifth of the screen height, so a 2400 px screen gives 480
            // px. Selecting page 1 animates 0 to 480 over 300 ms, and any other page animates 480
            // to 0.
            int i2 = mainActivity.getResources().getDisplayMetrics().heightPixels / 5;
            ValueAnimator ofInt = i == 1 ? ValueAnimator.ofInt(0, i2) : ValueAnimator.ofInt(i2, 0);
            ofInt.addUpdateListener(new HeightUpdateListener(linearLayout));
            ofInt.setDuration(300L);
            ofInt.start();
        }
        mainActivity.updateInputVisibility();
        // Stored last, so the next drag start saves this page as its starting point.
        this.lastPosition = i;
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
