// Stands in for datatransport's EventInternal (not served): an event's name, payload bytes and metadata;
// toBuilder gives an app.transport.builder.EventRecord with a copy of them (app.tasks.TaskRunnable kind 8).
package app.transport.model;

import app.transport.builder.EventRecord;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventPayload {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventPayload(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventRecord toBuilder() {
        EventRecord record = new EventRecord(transportName, payload);
        record.autoMetadata = new HashMap<>(metadata);
        return record;
    }
}
