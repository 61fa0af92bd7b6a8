/*
 * Records where a ledger list stopped scrolling. When the list goes idle, it asks the
 * LinearLayoutManager for the first visible item and reads the pixel top of that item's view. It
 * then writes both into two int fields of the fragment chosen by kind. The offset always goes into
 * the first field and the position into the second, whatever the fields are called.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Remembers where a ledger list is scrolled to (top offset and first visible position) in the
 * page's fields, which the page stores in its view model on pause: kind 1 TransactionListFragment,
 * 3 DetailListFragment, 4 AccountFragment.
 */
public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Fragment fragment;

    public ScrollPositionListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only an idle list is read, so positions passed during a fling are not stored. Layout
        // managers that are not linear have no first-visible query and are skipped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        // On an empty list, the position is NO_POSITION (-1) and no view exists, so the offset
        // becomes 0. A row scrolled 40px above the top gives -40.
        int offset = first == null ? 0 : first.getTop();
        switch (kind) {
            case 1:
                ((TransactionListFragment) fragment).savedValueA = offset;
                ((TransactionListFragment) fragment).savedValueB = position;
                break;
            case 3:
                ((DetailListFragment) fragment).savedMonth = offset;
                ((DetailListFragment) fragment).savedYear = position;
                break;
            // Any kind other than 1 or 3 is cast to AccountFragment. The fragment passed in must
            // match its kind, or the cast throws.
            default:
                ((AccountFragment) fragment).scrollX = offset;
                ((AccountFragment) fragment).scrollY = position;
                break;
        }
    }
}
