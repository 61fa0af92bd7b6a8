package storage;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryDatabase;

import dao.FavoriteDao;
import dao.FavoriteHistoryDao;

/** Where the history screens read and write favourites. */
public class FavoriteRepository {
    public final FavoriteHistoryDatabase database;
    public final FavoriteHistoryDao historyDao;
    /** The same DAO, typed for paging. */
    public final FavoriteDao dao;

    public FavoriteRepository(FavoriteHistoryDatabase database) {
        this.database = database;
        this.dao = database.favoriteDao();
        this.historyDao = dao;
    }
}
