// Stands in for Firebase's com.google.firebase.events.Subscriber as app.components.InstanceProvider takes it from the
// component container (the served firebase-components 17.1.5 in the pom): the code asks the container for this type
// and casts it to app.runtime.EventBus, whose subscribe(executor, handler) is not the served Subscriber's
// subscribe(Class, Executor, EventHandler), and firebase-components' own EventBus is package-private.
package app.events;

public interface Subscriber {
}
