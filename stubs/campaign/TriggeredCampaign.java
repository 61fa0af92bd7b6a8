// Stand-in for Firebase in-app messaging's triggered campaign event (not served).
package campaign;

public class TriggeredCampaign {
    public boolean testMessage;
}
