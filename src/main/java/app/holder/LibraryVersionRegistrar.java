package app.holder;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Creates a {@link ConfigStore} from the container's set and the shared {@link DispatchHolder}. */
public final class LibraryVersionRegistrar implements ComponentFactory {
  /**
   * Shared instance. The class has no fields, so one instance serves every call.
   */
  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public Object create(ComponentContainer container) {
    Set components = container.setOf(LibraryVersion.class);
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
