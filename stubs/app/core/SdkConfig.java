// Stand-in for the AMap location SDK's config holder (AMap is not served): only the members the app sets.
package app.core;

public final class SdkConfig {
    /** The config JSON last handed to the service. */
    public static String configJson;
    /** The avatar URL last handed to the service (may be null). */
    public static String avatarUrl;

    private SdkConfig() {
    }
}
