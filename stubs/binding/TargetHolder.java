// Stand-in for Firebase In-App Messaging's campaign cache (Firebase IAM is not served): it keeps the
// last cached target (app.holder.ConfigStore kind 29 sets it).
package binding;

import target.Target;

public class TargetHolder {
    public Target target;
}
