/*
 * Switches between the fragment's empty view and its list on each paging load-state change,
 * reading the fragment's adapter and views directly.
 */
package favorites;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the empty state when the loaded favourites list is empty, the list otherwise. */
public class FavoriteStateListener implements Function1<CombinedLoadStates, Unit> {
    public final FavoriteHistoryFragment fragment;

    public FavoriteStateListener(FavoriteHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CombinedLoadStates states) {
        // Skips until the adapter and empty view exist; recyclerView is not checked.
        if (fragment.adapter == null || fragment.emptyStateView == null) return Unit.INSTANCE;
        // Empty only when refresh finished without error, appending reached the end, and there are
        // no items, so a list still loading or a failed refresh shows the list instead.
        boolean empty = states.getRefresh() instanceof LoadState.NotLoading
                && states.getAppend().getEndOfPaginationReached() && fragment.adapter.getItemCount() == 0;
        fragment.emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
