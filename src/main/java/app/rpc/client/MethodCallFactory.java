package app.rpc.client;

import app.call.ClientCall;

import app.grpc.CallOptions;
import app.grpc.Channel;
import app.grpc.ClientInterceptor;
import app.grpc.Metadata;
import app.grpc.MethodDescriptor;

/**
 * Interceptor that adds the same metadata to every call made through the channel.
 */
public final class MethodCallFactory implements ClientInterceptor {
	public final Metadata method;

	public MethodCallFactory(Metadata method) {
		com.bumptech.glide.c_2.C(method, method);
		this.method = method;
	}

    @Override
	public final ClientCall interceptCall(MethodDescriptor descriptor, CallOptions callOptions, Channel channel) {
		// A new wrapper per call; all of them share one metadata object.
		return new InterceptedCall(this, channel.newCall(descriptor, callOptions));
	}
}
