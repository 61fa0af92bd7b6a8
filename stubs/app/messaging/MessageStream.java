// Stands in for Firebase In-App Messaging's InAppMessageStreamManager (not served) as app.render.ModeHandler mode 5
// reads it: the campaign cache, the stored impressions and the device info.
package app.messaging;

public class MessageStream {
    public final CampaignCache cacheClient;
    public final ImpressionSource impressionSource;
    public final DeviceInfo deviceInfo;

    public MessageStream(StorageClient storage, DeviceInfo deviceInfo) {
        this.cacheClient = new CampaignCache(storage);
        this.impressionSource = new ImpressionSource(storage);
        this.deviceInfo = deviceInfo;
    }
}
