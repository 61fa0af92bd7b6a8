// Stand-in for the AMap location SDK's privacy-check result (not served) under the name the shrunk code
// uses: the ResultCode and its message.
package inappmessaging;

import app.core.ResultCode;
import app.core.SdkInfo;

public class StatusResult {
    public final Object status;
    public final Object message;

    public StatusResult(ResultCode code, SdkInfo sdkInfo) {
        this.status = code;
        this.message = code.message;
    }
}
