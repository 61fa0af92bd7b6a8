package app.rpc.client;

import app.call.ClientCall;
import app.concurrent.BaseFuture;

/**
 * Future for one call; cancelling it also cancels the call.
 */
public final class CallFuture extends BaseFuture {
    public final ClientCall call;

    public CallFuture(ClientCall call2) {
        this.call = call2;
    }

    @Override
    public final void onCancelled() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    public final boolean trySet(Object value) {
        // Null is swapped for a marker, since the CAS below treats null as not yet set.
        if (value == null) {
            value = BaseFuture.NULL_VALUE;
        }
        // Only the first completion wins; later calls return false.
        if (BaseFuture.atomicHelper.casValue(this, null, value)) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }
}
