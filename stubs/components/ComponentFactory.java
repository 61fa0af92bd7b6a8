// Stands in for Firebase's com.google.firebase.components.ComponentFactory (firebase-components, not in the pom):
// createComponent is its create(ComponentContainer), as app.holder.LibraryVersionRegistrar implements it.
package components;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
