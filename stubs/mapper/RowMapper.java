// Stand-in for datatransport's SQLiteEventStore.Function<Cursor, T> (datatransport is not served):
// maps a query cursor to a result.
package mapper;

public interface RowMapper {
    Object mapCursor(Object cursor);
}
