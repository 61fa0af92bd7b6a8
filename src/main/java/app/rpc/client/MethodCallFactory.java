/*
 * Interceptor that adds one fixed set of extra headers to every call. Each new call from the
 * channel is wrapped in an InterceptedCall, which merges these headers when the call starts.
 */
package app.rpc.client;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class MethodCallFactory implements ClientInterceptor {
	public final Metadata method;

	public MethodCallFactory(Metadata method) {
		com.google.common.base.Preconditions.checkNotNull(method, "extraHeaders");
		this.method = method;
	}

    @Override
	public final ClientCall interceptCall(MethodDescriptor descriptor, CallOptions callOptions, Channel channel) {
		return new InterceptedCall(this, channel.newCall(descriptor, callOptions));
	}
}
