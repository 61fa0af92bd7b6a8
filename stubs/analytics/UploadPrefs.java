// Stand-in for Play services measurement's upload preferences (not served) under the name the R8-merged
// code uses: the last upload, failure and retry-after times.
package analytics;

import java.util.concurrent.atomic.AtomicLong;

public class UploadPrefs {
    public final AtomicLong lastUploadTime = new AtomicLong();
    public final AtomicLong lastFailedUploadTime = new AtomicLong();
    public final AtomicLong lastRetryAfterTime = new AtomicLong();
    public boolean ready = true;
}
