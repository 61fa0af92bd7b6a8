// Stands in for Firebase In-App Messaging's FetchEligibleCampaignsResponse (not served): empty = no campaigns.
package app.campaign;

import java.util.Collections;
import java.util.List;

public class CampaignsResponse {
    public static final CampaignsResponse empty = new CampaignsResponse(Collections.emptyList());

    public final List<Object> campaigns;

    public CampaignsResponse(List<Object> campaigns) {
        this.campaigns = campaigns;
    }
}
