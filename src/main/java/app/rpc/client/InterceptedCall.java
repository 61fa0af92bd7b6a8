/*
 * Forwards every call operation to the wrapped ClientCall except start, where the interceptor's
 * fixed headers are first merged into the outgoing headers.
 */
package app.rpc.client;

import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;

public final class InterceptedCall extends ForwardingClientCall.SimpleForwardingClientCall {
	public final MethodCallFactory interceptor;

	public InterceptedCall(MethodCallFactory methodCallFactory, ClientCall call) {
		super(call);
		this.interceptor = methodCallFactory;
	}

	// Adds the interceptor's headers before starting the call
	@Override
	public final void start(ClientCall.Listener listener, Metadata headers) {
		headers.merge(this.interceptor.method);
		// The merge has to come before the delegate's start, because the headers are handed over
		// at that point.
		delegate().start(listener, headers);
	}
}
