// Stand-in accessor for grpc-core (the real library stays in use): AbstractClientStream keeps its
// transport sink behind the protected abstractClientStreamSink(). A class in the same package may call
// it, so the app's GET framer (app.expression.ExpressionParser.close) reaches the sink through here.
package io.grpc.internal;

import io.grpc.Metadata;

public final class ClientStreamSinkAccess {
    private ClientStreamSinkAccess() {
    }

    /** Hands the headers and the buffered payload to the stream's transport sink. */
    public static void writeHeaders(AbstractClientStream stream, Metadata headers, byte[] payload) {
        stream.abstractClientStreamSink().writeHeaders(headers, payload);
    }
}
