/*
 * Gives a pager two pages, each built new per request: the record list at position 0 and the
 * yearly summary at any other position. The kind is kept in a field, but the page chosen here
 * depends only on the position.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.simplecalculate.ui.account.AccountFragment;
import com.example.simplecalculate.ui.account.DetailListFragment;

/**
 * Pager pages picked by kind. Kind 3 (the income host): the record list (0) and the yearly
 * summary (1).
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new DetailListFragment() : new AccountFragment();
    }

    @Override
    public int getItemCount() {
        // Two pages, so only positions 0 and 1 reach createFragment.
        return 2;
    }
}
