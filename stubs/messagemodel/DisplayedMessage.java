// Stand-in for Firebase in-app messaging's InAppMessage (not served): its campaign metadata.
package messagemodel;

public class DisplayedMessage {
    public final Metadata campaignMetadata = new Metadata();

    public static class Metadata {
        public String campaignId = "";
        public boolean testMessage;
    }
}
