// Stands in for Firebase In-App Messaging's CampaignCacheClient (not served): the in-memory cached campaigns and the
// storage behind them (app.render.ModeHandler mode 5).
package app.messaging;

public class CampaignCache {
    public final StorageClient storage;
    public Object cached;

    public CampaignCache(StorageClient storage) {
        this.storage = storage;
    }
}
