/*
 * Closes the soft keyboard whenever the weight pager selects a new page, using the pager's window;
 * the scroll callbacks do nothing.
 */
package weight;

import androidx.viewpager.widget.ViewPager;

import com.example.simplecalculate.ui.weight.WeightFragment;

import util.ViewUtils;

/** Leaving a page of the weight pager hides the keyboard its fields may have opened. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeightFragment fragment;

    public PageChangeListener(WeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getContext is checked first because requireContext throws once the fragment is detached;
        // the pager must exist to supply the window token.
        if (fragment.viewPager != null && fragment.getContext() != null) {
            ViewUtils.hideKeyboard(fragment.requireContext(), fragment.viewPager);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
