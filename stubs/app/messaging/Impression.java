// Stands in for Firebase In-App Messaging's CampaignImpression proto (not served): the campaign shown and when.
package app.messaging;

public class Impression {
    public final String campaignId;
    public final long timestampMillis;

    public Impression(String campaignId, long timestampMillis) {
        this.campaignId = campaignId;
        this.timestampMillis = timestampMillis;
    }
}
