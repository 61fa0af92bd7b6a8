// Stands in for gRPC's io.grpc.Attributes.Key under the name app.tasks.TaskRunnable (kind 24) uses; it holds the
// real key, so app.rpc.ResolvedAttributes can hand its values on as io.grpc.Attributes.
package app.keys;

import io.grpc.Attributes;

public final class AttributeKey {
    public final Attributes.Key<Object> key;

    public AttributeKey(String debugString) {
        this.key = Attributes.Key.create(debugString);
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
