// Stands in for datatransport's AutoValue EventInternal.Builder (not served) as CctTransportBackend.decorate in
// app.tasks.TaskRunnable (kind 8) fills it: the metadata map must be set before any metadata is added.
package app.transport.builder;

import app.transport.model.EventPayload;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public Map<String, String> autoMetadata;

    public EventRecord(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }

    public EventRecord addMetadata(String key, String value) {
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(key, value == null ? "" : value);
        return this;
    }

    public EventPayload build() {
        if (autoMetadata == null) {
            throw new IllegalStateException("Missing required properties: autoMetadata");
        }
        return new EventPayload(transportName, payload, autoMetadata);
    }
}
