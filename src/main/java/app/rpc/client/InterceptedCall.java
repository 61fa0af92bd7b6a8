package app.rpc.client;

import app.call.ClientCall;

import app.grpc.ForwardingClientCall;
import app.grpc.Metadata;

/**
 * Wraps a call so the factory's metadata is merged into the headers on start.
 */
public final class InterceptedCall extends ForwardingClientCall {
	public final MethodCallFactory interceptor;

	public InterceptedCall(MethodCallFactory methodCallFactory, ClientCall call) {
		super(call);
		this.interceptor = methodCallFactory;
	}

	// Adds the interceptor's headers before starting the call
	@Override
	public final void start(com.bumptech.glide.d_2 listener, Metadata headers) {
		// Merged into the caller's own headers object, which is then passed on.
		headers.merge(this.interceptor.method);
		delegate.start(listener, headers);
	}
}
