// Stands in for Firebase's com.google.firebase.components.ComponentFactory (firebase-components, not in the pom):
// create builds a component from the container (app.components.InstanceProvider implements it).
package app.runtime;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
