// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A triggered in-app message.
package model;

public class MessageData {
    public String campaignId;
}
