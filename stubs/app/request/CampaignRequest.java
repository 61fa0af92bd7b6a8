// Stands in for Firebase In-App Messaging's storage read request (not served): the file to read.
package app.request;

public class CampaignRequest {
    public final String fileName;

    public CampaignRequest(String fileName) {
        this.fileName = fileName;
    }
}
