// Stands in for Firebase's FirebaseApp under the name the analytics connector's component factory
// (app.components.InstanceProvider) uses, on the FirebaseApp stand-in: the app's name ("[DEFAULT]" for the default
// app) and ensureActive, which throws once the app was deleted.
package app.core;

public class AppInstance extends com.google.firebase.FirebaseApp {
    public final String name;
    public boolean deleted;

    public AppInstance(String name) {
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
