package app.rpc.client;

import app.grpc.Metadata;
import app.grpc.Status;
import app.grpc.StatusRuntimeException;

/**
 * Keeps the single message of a unary call and completes the future when the call closes.
 */
public final class UnaryResponseListener extends com.bumptech.glide.d_2 {
    public final CallFuture future;
    public Object value;

    public UnaryResponseListener(CallFuture value) {
        this.future = value;
    }

    @Override
    public final void U(Metadata metadata, Status status) {
        if (status.isOk()) {
            // An OK close with no message sets an INTERNAL error on the future.
            if (this.value == null) {
                status = Status.INTERNAL.withDescription("No value received for unary call");
                this.future.setException(new StatusRuntimeException(metadata, status));
            }
            this.future.trySet(this.value);
        } else {
            this.future.setException(new StatusRuntimeException(metadata, status));
        }
    }

    @Override
    public final void W(Metadata metadata) {
    }

    @Override
    public final void X(Object message) {
        // A second message throws, so a unary call never holds more than one value.
        if (this.value != null) {
            throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        }
        this.value = message;
    }
}
