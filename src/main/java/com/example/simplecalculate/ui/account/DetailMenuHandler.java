/*
 * Serves two listeners of DetailFragment. As the type spinner's item listener it forwards the new
 * position to updateSubtypeOptions. As the toolbar's menu listener it saves and pops the back
 * stack for one menu item.
 */
package com.example.simplecalculate.ui.account;

import android.view.MenuItem;

import androidx.navigation.Navigation;

import spinner.ItemSelectedListener;
import androidx.appcompat.widget.Toolbar;

public final class DetailMenuHandler implements ItemSelectedListener, Toolbar.OnMenuItemClickListener {
    public final DetailFragment fragment;

    public DetailMenuHandler(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onItemSelected(int position) {
        int defaultIndex = DetailFragment.DEFAULT_INDEX;
        this.fragment.updateSubtypeOptions(position);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultIndex = DetailFragment.DEFAULT_INDEX;
        DetailFragment detailFragment = this.fragment;
        detailFragment.getClass();
        if (menuItem.getItemId() == 2131296360) {
            detailFragment.save();
            Navigation.findNavController(detailFragment.requireView()).popBackStack();
        }
        // true is returned for every item, so each click counts as handled even when nothing was
        // done.
        return true;
    }
}
