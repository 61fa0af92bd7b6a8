// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The analytics listener
// registration that takes the event names of contextual triggers.
package registration;

import java.util.Set;

public interface EventRegistration {
    void registerEvents(Set names);
}
