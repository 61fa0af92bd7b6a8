/*
 * Listener that keeps the single response of a unary call and completes its CallFuture on close.
 * An OK close with a value sets the future, and an OK close without one fails it with INTERNAL.
 * Any other status fails it with a StatusRuntimeException carrying the trailers.
 */
package app.rpc.client;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class UnaryResponseListener extends ClientCall.Listener {
    public final CallFuture future;
    public Object value;

    public UnaryResponseListener(CallFuture value) {
        this.future = value;
    }

    @Override
    public final void onClose(Status status, Metadata metadata) {
        if (status.isOk()) {
            if (this.value == null) {
                status = Status.INTERNAL.withDescription("No value received for unary call");
                this.future.setException(new StatusRuntimeException(status, metadata));
            }
            this.future.trySet(this.value);
        } else {
            this.future.setException(new StatusRuntimeException(status, metadata));
        }
    }

    @Override
    public final void onHeaders(Metadata metadata) {
    }

    @Override
    public final void onMessage(Object message) {
        // A second message makes this method throw an INTERNAL status, while the first value stays
        // stored.
        if (this.value != null) {
            throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        }
        this.value = message;
    }
}
