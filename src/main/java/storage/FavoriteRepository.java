package storage;

import dao.FavoriteHistoryDao;

/** Where the history screens read and write favourites. */
public class FavoriteRepository {
    public final FavoriteHistoryDao historyDao;

    public FavoriteRepository(FavoriteHistoryDao historyDao) {
        this.historyDao = historyDao;
    }
}
