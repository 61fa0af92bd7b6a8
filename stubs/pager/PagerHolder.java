// Stands in for ViewPager2's PageAwareAccessibilityProvider (package-private in viewpager2): the pager it drives.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerHolder {
    public final ViewPager2 pager;

    public PagerHolder(ViewPager2 pager) {
        this.pager = pager;
    }
}
