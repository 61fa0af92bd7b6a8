// Stand-in for datatransport's PersistedEvent (datatransport is not served): a stored event with its
// row id and backend.
package persistence;

import event.EventContext;

public class EventEntry {
    public final long id;
    public final EventContext context;
    public final Object event;

    public EventEntry(long id, EventContext context, Object event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
