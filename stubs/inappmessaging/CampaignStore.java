// Stand-in for Firebase in-app messaging's CampaignCacheClient (not served): the cached response.
package inappmessaging;

public class CampaignStore {
    public reactive.AsyncResult cachedResponse;
}
