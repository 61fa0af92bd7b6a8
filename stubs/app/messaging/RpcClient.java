// Stands in for firebase-iid's Rpc (not served) as app.tasks.TaskRunnable (kind 17) sends through it: the transport
// that sends a request bundle and gives the reply bundle.
package app.messaging;

import android.os.Bundle;
import java.io.IOException;

public class RpcClient {
    /** Sends one request and waits for the reply. */
    public interface Transport {
        Bundle sendRequest(Bundle request) throws IOException;
    }

    public final Transport transport;

    public RpcClient(Transport transport) {
        this.transport = transport;
    }
}
