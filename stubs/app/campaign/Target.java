// Stands in for Firebase In-App Messaging's campaign-cache request factory (not served): instance.createRequest()
// gives the storage read request for the cached campaigns (app.render.ModeHandler mode 5).
package app.campaign;

public final class Target {
    public static final Target instance = new Target();

    public app.request.CampaignRequest createRequest() {
        return new app.request.CampaignRequest("fiam_eligible_campaigns_cache_file");
    }
}
