// Stand-in for Firebase in-app messaging's FetchEligibleCampaignsResponse (not served).
package model;

public class FetchResponse {
    public final java.util.List<Object> campaigns = new java.util.ArrayList<>();
}
