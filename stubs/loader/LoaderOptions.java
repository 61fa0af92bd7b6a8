// Stand-in for Glide's model loader factory set-up (Glide's ModelLoaderRegistry internals): the
// registered model classes and what each yields.
package loader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoaderOptions {
    public final Map<Class, List> entries = new LinkedHashMap<>();
}
