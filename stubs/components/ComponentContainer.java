// Stands in for Firebase's com.google.firebase.components.ComponentContainer (firebase-components, not in the pom):
// getComponents() is its setOf(LibraryVersion.class) as app.holder.LibraryVersionRegistrar (DefaultUserAgentPublisher's
// component factory) reads it: the set of library versions registered in the container.
package components;

import java.util.Set;

public interface ComponentContainer {
    Set getComponents();
}
