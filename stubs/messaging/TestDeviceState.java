// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The test-device helper:
// whether this is a test device, the fresh-install flag and count, and their store.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class TestDeviceState {
    public static class Store {
        public final Map<String, Boolean> values = new HashMap<>();

        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }

    public boolean registered;
    public boolean freshInstall = true;
    public int installCount;
    public Store store = new Store();
}
