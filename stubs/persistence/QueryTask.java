// Stand-in for datatransport's SQLiteEventStore load step (datatransport is not served): the work
// QueryRunner.runInTransaction runs. This stand-in stores nothing, so it loads no events.
package persistence;

import java.util.ArrayList;

import event.EventContext;

public class QueryTask {
    public final QueryRunner runner;
    public final EventContext context;
    public final int kind;

    public QueryTask(QueryRunner runner, EventContext context, int kind) {
        this.runner = runner;
        this.context = context;
        this.kind = kind;
    }

    public Object run() {
        return new ArrayList<EventEntry>();
    }
}
