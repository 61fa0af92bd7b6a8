// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The fetched campaign
// response (the list of campaigns), which the campaign cache (binding.TargetHolder) keeps.
package fetch;

import content.Campaign;

import java.util.ArrayList;
import java.util.List;

public class Target extends target.Target {
    public List<Campaign> campaigns = new ArrayList<>();
}
