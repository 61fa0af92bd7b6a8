// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The campaign cache with
// its storage client; app.holder.ConfigStore kind 29 sets the cached target after a write.
package messaging;

public class TargetHolder extends binding.TargetHolder {
    public ApiClient client = new ApiClient();
}
