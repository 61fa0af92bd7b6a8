// Stands in for Play-services measurement's network upload callback (not served): reports a failed upload.
package callback;

import java.util.Map;

public interface FailureCallback {
    void reportFailure(String networkFamily, int method, Throwable throwable, byte[] requestBody, Map headers);
}
