/*
 * Copies the builder's app id, version, channel and package list into a new SdkRequest, fixes its
 * version and SDK type, and fills its encoded fields through Codec.encode. build refuses to run
 * until packages is set.
 */
package app.core;

public final class RequestBuilder {
	public final String secret;
	public final String appId;
	public String appVersion;
	public final String channel;
	public String[] packages = null;

	public final SdkRequest build() throws SdkException {
		if (this.packages == null) {
			throw new SdkException("sdk packages is null");
		} else {
			SdkRequest result = new SdkRequest();
			result.appId = this.appId;
			result.appVersion = this.appVersion;
			result.channel = this.channel;
			String secret = this.secret;
			result.version = 1;
			result.sdkType = "standard";
			result.packages = this.packages;
			result.encodedAppVersion = Codec.encode(this.appVersion);
			result.encodedChannel = Codec.encode(result.channel);
			Codec.encode(secret);
			String pkgStr = null;
			String[] pkgs = result.packages;
			if (pkgs != null) {
				try {
					StringBuilder sb = new StringBuilder();

					// Each package is followed by ';', so {"a", "b"} becomes "a;b;" and an empty
					// array becomes the empty string.
					for (String pkg : pkgs) {
						sb.append(pkg);
						sb.append(";");
					}

					pkgStr = sb.toString();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			result.encodedPackages = Codec.encode(pkgStr);
			result.encodedSdkType = Codec.encode(result.sdkType);
			return result;
		}
	}

	public RequestBuilder(String channel, String appId, String secret) {
		this.appId = appId;
		// appVersion starts equal to appId and can be reassigned before build.
		this.appVersion = appId;
		this.secret = secret;
		this.channel = channel;
	}
}
