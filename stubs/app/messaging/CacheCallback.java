// Stands in for CampaignCacheClient's two R8-grouped callbacks (app.render.ModeHandler mode 5): kind 0 = keep the
// campaigns read from storage in memory, kind 1 = clear the in-memory cache on error.
package app.messaging;

public class CacheCallback implements app.functions.Callback {
    public final CampaignCache cache;
    public final int kind;

    public CacheCallback(CampaignCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        cache.cached = kind == 0 ? value : null;
    }
}
