package com.example.simplecalculate.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

/**
 * The app's own list scroll listener. Kind 6 lifts the favourites title bar while the list is
 * scrolled away from its top; the ledger lists keep their scroll place through
 * ScrollPositionListener and YearReportScrollListener.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 6) {
            FavoriteHistoryFragment fragment = (FavoriteHistoryFragment) target;
            if (fragment.titleView != null && fragment.titleView.getParent() instanceof View) {
                float lift = recyclerView.canScrollVertically(-1) ? 4 * recyclerView.getResources().getDisplayMetrics().density : 0f;
                ((View) fragment.titleView.getParent()).setElevation(lift);
            }
        }
    }
}
