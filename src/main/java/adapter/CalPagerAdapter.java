/*
 * Supplies the date screen's pager with two pages, building a new fragment each time the pager
 * asks for a position: the date calculator at position 0 and the countdown list at any other
 * position.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.AccountCountdownFragment;

import com.example.simplecalculate.ui.date.DateFragment;

/** Pages of the date screen: 0 the date calculator, 1 the countdown list. */
public class CalPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public CalPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        // Fixed at 2, so the pager asks createFragment only for positions 0 and 1.
        this.pageCount = 2;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new DateFragment() : new AccountCountdownFragment();
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
