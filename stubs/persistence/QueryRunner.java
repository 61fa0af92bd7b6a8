// Stand-in for datatransport's SQLiteEventStore (datatransport is not served): runs a step as one
// transaction.
package persistence;

public class QueryRunner {
    public synchronized Object runInTransaction(QueryTask task) {
        return task.run();
    }
}
