/*
 * Helpers for unary RPCs. futureUnaryCall starts a call whose UnaryResponseListener completes a
 * CallFuture, and getUnchecked blocks on that future and turns a failure into a
 * StatusRuntimeException. cancelAndRethrow cancels a call after a local failure and always throws:
 * unchecked throwables are rethrown as they are, and anything else is wrapped in an
 * AssertionError.
 */
package app.rpc.client;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ClientCalls {
    public static final Logger logger = Logger.getLogger(ClientCalls.class.getName());

    public static void cancelAndRethrow(ClientCall callBuilder, Throwable throwable) {
        // A failure while cancelling is only logged, so the caller still receives the original
        // throwable.
        try {
            callBuilder.cancel(null, throwable);
        } catch (Throwable th2) {
            logger.log(Level.SEVERE, "RuntimeException encountered while closing call", th2);
        }
        if (throwable instanceof RuntimeException) {
            throw ((RuntimeException) throwable);
        }
        if (throwable instanceof Error) {
            throw ((Error) throwable);
        }
        throw new AssertionError(throwable);
    }

    public static CallFuture futureUnaryCall(ClientCall callBuilder, Object request) {
        CallFuture future = new CallFuture(callBuilder);
        callBuilder.start(new UnaryResponseListener(future), new Metadata());
        // Requesting two messages lets an unexpected second response reach the listener, which
        // rejects it instead of leaving it unread.
        callBuilder.request(2);
        try {
            callBuilder.sendMessage(request);
            callBuilder.halfClose();
            return future;
        } catch (RuntimeException e) {
            // cancelAndRethrow always throws, so the throw after it never runs.
            cancelAndRethrow(callBuilder, e);
            throw null;
        } catch (Error e) {
            cancelAndRethrow(callBuilder, e);
            throw null;
        }
    }

    public static Object getUnchecked(CallFuture future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting the wait as a CANCELLED status.
            Thread.currentThread().interrupt();
            throw Status.CANCELLED.withDescription("Call was interrupted").withCause(e).asRuntimeException();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            com.google.common.base.Preconditions.checkNotNull(cause, "t");
            // Rethrows the first cause that carries a status
            Throwable t = cause;
            while (t != null) {
                if (!(t instanceof StatusException)) {
                    if (!(t instanceof StatusRuntimeException)) {
                        t = t.getCause();
                    } else {
                        StatusRuntimeException s = (StatusRuntimeException) t;
                        // Throws a fresh exception with the status and trailers copied over,
                        // rather than the one found in the chain.
                        throw new StatusRuntimeException(s.getStatus(), s.getTrailers());
                    }
                } else {
                    // The trailers of a StatusException are kept as well.
                    throw new StatusRuntimeException(((StatusException) t).getStatus(), ((StatusException) t).getTrailers());
                }
            }
            // Reached only when no cause in the chain carries a status; the original cause is
            // attached to the UNKNOWN status.
            throw Status.UNKNOWN.withDescription("unexpected exception").withCause(cause).asRuntimeException();
        }
    }
}
