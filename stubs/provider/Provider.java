// Stand-in for a Firebase In-App Messaging internal (FIAM is not served), named as the R8-merged
// app.picker.DispatchListener (onResult kinds 0-6) uses it. A deferred component
// provider, handed over once it becomes available.
package provider;

public interface Provider {
    Object get();
}
