// Stand-in for Play services measurement's feature flags (not served) under the name the R8-merged code
// uses: flags switched on per app id.
package analytics;

import java.util.HashSet;
import java.util.Set;

public class FeatureFlags {
    public static final String uploadRetryCounts = "measurement.upload.retry_count";
    public final Set<String> enabled = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return enabled.contains(flag);
    }
}
