// Stand-in for the AMap location SDK's info record (not served) under the name the shrunk code uses:
// the product name and version recorded with the privacy consent.
package locationcore;

public class SdkInfo {
    public final String product;
    private final String version;

    public SdkInfo(String product, String version) {
        this.product = product;
        this.version = version;
    }

    public String version() {
        return version;
    }
}
