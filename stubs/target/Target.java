// Stand-in for Firebase In-App Messaging's cached campaign response (Firebase IAM is not served):
// the value app.holder.ConfigStore kind 29 stores into a binding.TargetHolder.
package target;

public class Target {
}
