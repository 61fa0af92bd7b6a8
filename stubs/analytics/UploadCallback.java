// Stand-in for Play services measurement's upload callback (not served) under the name the R8-merged code
// uses (app.core.AppHelper.onUploadComplete).
package analytics;

import java.util.Map;

public interface UploadCallback {
    void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers);
}
