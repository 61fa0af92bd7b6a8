// Stand-in for the R8-outlined call of Room's RoomSQLiteQuery.acquire (androidx.room:room-runtime) under the
// invented name sql.SqlQueryFactory that LocationActivity uses: the argument count comes first here.
package sql;

import androidx.room.RoomSQLiteQuery;

public final class SqlQueryFactory {
    private SqlQueryFactory() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
