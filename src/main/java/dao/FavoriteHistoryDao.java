/*
 * Reads and writes favorite_history_data directly on the RoomDatabase held in database. insert,
 * update and delete each run inside runInTransaction. values maps the six data columns, and query
 * maps rows back to objects column by column. The id never goes into values: it comes back from
 * insert and serves as the WHERE key for update and delete.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import java.util.ArrayList;
import java.util.List;

/** DAO of the favourites table favorite_history_data (FavoriteHistoryDatabase fills database). */
public class FavoriteHistoryDao {
    /**
     * Must be set before any method is called. Every method dereferences it.
     */
    public RoomDatabase database;

    /** Inserts the favourites; each gets its new id. */
    public void insert(FavoriteHistoryData... items) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.runInTransaction(() -> {
            for (FavoriteHistoryData item : items) {
                // The returned row id is written back into each item. If an insert throws,
                // runInTransaction rolls back the whole batch, though items before it already have
                // their new ids set.
                item.id = db.insert("favorite_history_data", SQLiteDatabase.CONFLICT_ABORT, values(item));
            }
        });
    }

    /** Writes every column of the favourite with the same id. */
    public void update(FavoriteHistoryData item) {
        // Since values omits id, the row keeps its id. When no row has that id, nothing changes
        // and no error is raised.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().update("favorite_history_data", SQLiteDatabase.CONFLICT_ABORT,
                values(item), "id = ?", new Object[]{item.id}));
    }

    public void delete(FavoriteHistoryData item) {
        // Only the id is used. The object's other fields play no part.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().delete("favorite_history_data", "id = ?", new Object[]{item.id}));
    }

    /** All favourites, newest first. */
    public List<FavoriteHistoryData> getAll() {
        return query(new SimpleSQLiteQuery("SELECT * FROM favorite_history_data ORDER BY id DESC"));
    }

    /** The rows a query over favorite_history_data gives. */
    protected List<FavoriteHistoryData> query(SimpleSQLiteQuery query) {
        List<FavoriteHistoryData> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor c = database.query(query)) {
            while (c.moveToNext()) {
                FavoriteHistoryData item = new FavoriteHistoryData();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                // Any query passed here must therefore return all seven columns, as SELECT * does.
                item.id = c.getLong(c.getColumnIndexOrThrow("id"));
                item.dateTime = c.getString(c.getColumnIndexOrThrow("date_time"));
                item.describe = c.getString(c.getColumnIndexOrThrow("describe"));
                item.expression = c.getString(c.getColumnIndexOrThrow("expression"));
                item.displayExpression = c.getString(c.getColumnIndexOrThrow("display_expression"));
                item.result = c.getString(c.getColumnIndexOrThrow("result"));
                item.expressionResult = c.getString(c.getColumnIndexOrThrow("expression_result"));
                list.add(item);
            }
        }
        return list;
    }

    private static ContentValues values(FavoriteHistoryData item) {
        // id is left out, so insert leaves it to the table and update leaves it unchanged.
        ContentValues v = new ContentValues();
        v.put("date_time", item.dateTime);
        v.put("describe", item.describe);
        v.put("expression", item.expression);
        v.put("display_expression", item.displayExpression);
        v.put("result", item.result);
        v.put("expression_result", item.expressionResult);
        return v;
    }
}
