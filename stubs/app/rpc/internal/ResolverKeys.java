// Stands in for the attribute key gRPC's internal name resolvers put the raw service config under
// (GrpcAttributes / InternalConfigSelector in grpc-core), as app.tasks.TaskRunnable (kind 24) reads it.
package app.rpc.internal;

import app.keys.AttributeKey;

public final class ResolverKeys {
    public static final AttributeKey SERVICE_CONFIG = new AttributeKey("io.grpc.internal.GrpcAttributes.serviceConfig");

    private ResolverKeys() {
    }
}
