// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The analytics connector's
// listener registry, by origin.
package registry;

import java.util.concurrent.ConcurrentHashMap;

public class ProviderRegistry {
    public final ConcurrentHashMap providers = new ConcurrentHashMap();
}
