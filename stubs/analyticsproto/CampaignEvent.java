// Stand-in for Firebase in-app messaging's CampaignAnalytics proto (not served): campaign id, event case
// and event number, serialized for the transport.
package analyticsproto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CampaignEvent {
    public String campaignId = "";
    public int eventCase;
    public int event;

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(campaignId);
            out.writeInt(eventCase);
            out.writeInt(event);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
