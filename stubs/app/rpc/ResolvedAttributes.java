// Stands in for gRPC's io.grpc.Attributes as the name-resolver result in app.tasks.TaskRunnable (kind 24) reads it:
// values by key (Attributes keeps its map private); toAttributes gives the real io.grpc.Attributes to hand on.
package app.rpc;

import app.keys.AttributeKey;
import io.grpc.Attributes;
import java.util.HashMap;
import java.util.Map;

public final class ResolvedAttributes {
    public final Map<AttributeKey, Object> values = new HashMap<>();

    public ResolvedAttributes put(AttributeKey key, Object value) {
        values.put(key, value);
        return this;
    }

    public Attributes toAttributes() {
        Attributes.Builder builder = Attributes.newBuilder();
        for (Map.Entry<AttributeKey, Object> entry : values.entrySet()) {
            builder.set(entry.getKey().key, entry.getValue());
        }
        return builder.build();
    }
}
