// Stands in for Firebase's com.google.firebase.events.Subscriber (firebase-components, not in the pom) as
// app.components.InstanceProvider takes it from the component container.
package app.events;

public interface Subscriber {
}
