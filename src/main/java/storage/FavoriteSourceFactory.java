package storage;

import androidx.paging.PagingSource;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import dao.FavoriteDao;
import kotlin.jvm.functions.Function0;

/** The Pager's paging-source factory: a fresh source from the favourites DAO each time. */
public class FavoriteSourceFactory implements Function0<PagingSource<Integer, FavoriteHistoryData>> {
    public final FavoriteDao dao;

    public FavoriteSourceFactory(FavoriteDao dao) {
        this.dao = dao;
    }

    @Override
    public PagingSource<Integer, FavoriteHistoryData> invoke() {
        return dao.pagingSource();
    }
}
