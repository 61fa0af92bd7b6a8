// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A fetched campaign: its
// triggers, whether it is a test campaign, and its definition (name).
package content;

import campaign.Trigger;

import java.util.ArrayList;
import java.util.List;

public class Campaign {
    public static class Definition {
        public String name;
    }

    public List<Trigger> triggers = new ArrayList<>();
    public boolean testDevice;
    public Definition definition = new Definition();

    public Definition getDefinition() {
        return definition;
    }
}
