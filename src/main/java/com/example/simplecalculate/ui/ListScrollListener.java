package com.example.simplecalculate.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.account.AccountFragment;
import com.example.simplecalculate.ui.account.DetailListFragment;
import com.example.simplecalculate.ui.account.TransactionListFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

/**
 * The app's own list scroll listeners, in one class. Kinds 1, 3
 * and 4 keep the list's scroll place (top offset and first visible row) in the ledger fragment,
 * which writes it to StatisticsViewModel on pause; kind 6 lifts the favourites title bar while the
 * list is scrolled away from its top.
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
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        View first = manager.findViewByPosition(position);
        int offset = first != null ? first.getTop() : 0;
        switch (kind) {
            case 1:
                ((TransactionListFragment) target).savedValueA = offset;
                ((TransactionListFragment) target).savedValueB = position;
                break;
            case 3:
                ((DetailListFragment) target).savedMonth = offset;
                ((DetailListFragment) target).savedYear = position;
                break;
            case 4:
                ((AccountFragment) target).scrollX = offset;
                ((AccountFragment) target).scrollY = position;
                break;
            default:
                break;
        }
    }
}
