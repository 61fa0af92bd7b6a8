// Stands in for Firebase In-App Messaging's ProtoStorageClient (not served): the file store that campaign cache and
// impressions are read from and written to (app.render.ModeHandler hands it to DataQueryTask).
package app.messaging;

import java.util.HashMap;
import java.util.Map;

public class StorageClient {
    public final Map<String, Object> files = new HashMap<>();
}
