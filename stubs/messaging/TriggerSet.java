// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The analytics events
// manager; configStore holds the origin ("fiam", primary) and the listener registry (secondary).
package messaging;

import app.holder.ConfigStore;

public class TriggerSet {
    public ConfigStore configStore;
}
