/*
 * Future for the result of one RPC, completed through trySet and setException. When it is
 * cancelled with interruption, it cancels the underlying call with a fixed message.
 */
package app.rpc.client;

import com.google.common.util.concurrent.AbstractFuture;
import io.grpc.ClientCall;

public final class CallFuture extends AbstractFuture {
    public final ClientCall call;

    public CallFuture(ClientCall call2) {
        this.call = call2;
    }

    @Override
    protected final void interruptTask() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    protected final boolean setException(Throwable th) {
        return super.setException(th);
    }

    public final boolean trySet(Object value) {
        return set(value);
    }
}
