// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A campaign trigger; a
// contextual trigger has a context naming its analytics event.
package campaign;

public class Trigger {
    public static class Context {
        public String eventName;
    }

    public Context context;

    public Context getContext() {
        return context;
    }
}
