// Stand-in for the AMap location SDK's flags holder (AMap is not served): only the member the app reads.
package app.core;

public final class SdkFlags {
    public static int flags;

    private SdkFlags() {
    }
}
