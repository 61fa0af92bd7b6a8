package app.holder;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;

/** Creates a {@link ConfigStore} from the container's set and the shared {@link DispatchHolder}. */
public final class LibraryVersionRegistrar implements ComponentFactory {
  /**
   * Shared instance. The class has no fields, so one instance serves every call.
   */
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public Object createComponent(ComponentContainer container) {
    Set components = container.getComponents();
    // Lazily create the shared holder with double-checked locking
    DispatchHolder holder = DispatchHolder.instance;
    if (holder == null) {
      synchronized (DispatchHolder.class) {
        holder = DispatchHolder.instance;
        if (holder == null) {
          holder = new DispatchHolder(0);
          DispatchHolder.instance = holder;
        }
      }
    }

    // Each call returns a new ConfigStore, but all of them share the same holder.
    return new ConfigStore(components, holder);
  }
}
