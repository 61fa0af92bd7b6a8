// Stands in for Play-services measurement's app-state parcel (not served) that the remote service sends: the app id,
// whether measurement is enabled, and whether the caller asked for a fresh one.
package app.measurement;

public class AppSnapshot {
    public final String appId;
    public final boolean enabled;
    public final boolean fresh;

    public AppSnapshot(String appId, boolean enabled, boolean fresh) {
        this.appId = appId;
        this.enabled = enabled;
        this.fresh = fresh;
    }
}
