// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The campaign fetch step
// that hands each fetched response to the cache (holder).
package messaging;

public class FetchTask {
    public TargetHolder holder = new TargetHolder();
}
