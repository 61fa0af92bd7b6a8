// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. The campaign storage
// client: write keeps the last fetched response (in memory here, in a file in FIAM).
package messaging;

public class ApiClient {
    public Object stored;

    public void write(Object response) {
        this.stored = response;
    }
}
