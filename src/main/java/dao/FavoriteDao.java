/*
 * Adds paging on top of FavoriteHistoryDao. page runs a LIMIT/OFFSET query through the inherited
 * query method. Each FavoritePagingSource uses row offsets as keys and watches the table through
 * Room's invalidation tracker, so any write to favorite_history_data invalidates it and the pager
 * must ask pagingSource for a fresh one.
 */
package dao;


import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

/** The favourites DAO as the favourites list pages it (newest first, offset keys). */
public class FavoriteDao extends FavoriteHistoryDao {

    /** A new paging source over favorite_history_data; it invalidates itself when the table changes. */
    public PagingSource<Integer, FavoriteHistoryData> pagingSource() {
        return new FavoritePagingSource();
    }

    /** One page of favourites, newest first. */
    public List<FavoriteHistoryData> page(int offset, int limit) {
        // The order is id DESC. An offset past the last row gives an empty list.
        return query(new SimpleSQLiteQuery(
                "SELECT * FROM favorite_history_data ORDER BY id DESC LIMIT ? OFFSET ?", new Object[]{limit, offset}));
    }

    private final class FavoritePagingSource extends PagingSource<Integer, FavoriteHistoryData> {
        /**
         * Held in a field because addWeakObserver keeps only a weak reference. The observer lives
         * exactly as long as this source does.
         */
        private final InvalidationTracker.Observer observer = new InvalidationTracker.Observer("favorite_history_data") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                invalidate();
            }
        };

        FavoritePagingSource() {
            database.getInvalidationTracker().addWeakObserver(observer);
        }

        @Override
        public Integer getRefreshKey(@NonNull PagingState<Integer, FavoriteHistoryData> state) {
            Integer anchor = state.getAnchorPosition();
            // Centres the reload on the row being viewed. With anchor 100 and initialLoadSize 60
            // the key is 70; with anchor 20 it is clamped to 0.
            return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
        }

        @Override
        public Object load(@NonNull LoadParams<Integer> params, @NonNull Continuation<? super LoadResult<Integer, FavoriteHistoryData>> continuation) {
            int key = params.getKey() == null ? 0 : params.getKey();
            // A prepend reads the rows just before key and never before row 0. Key 40 with load
            // size 20 reads offsets 20 to 39; key 10 reads only offsets 0 to 9.
            int size = params instanceof LoadParams.Prepend ? Math.min(params.getLoadSize(), key) : params.getLoadSize();
            int offset = params instanceof LoadParams.Prepend ? key - size : key;
            List<FavoriteHistoryData> data = page(offset, size);
            // At offset 0 there is nothing earlier, so prev is null. Otherwise the page's start
            // offset is the key for the next prepend.
            Integer prev = offset == 0 ? null : offset;
            // A short page means the end of the table, so next is null. A full 20-row page at
            // offset 40 gives next 60.
            Integer next = data.size() < size ? null : offset + data.size();
            return new LoadResult.Page<>(data, prev, next);
        }
    }
}
