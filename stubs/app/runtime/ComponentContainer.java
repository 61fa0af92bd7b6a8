// Stands in for Firebase's com.google.firebase.components.ComponentContainer (firebase-components, not in the pom):
// get(type) gives the container's instance of a type (app.components.InstanceProvider).
package app.runtime;

public interface ComponentContainer {
    Object get(Class type);
}
