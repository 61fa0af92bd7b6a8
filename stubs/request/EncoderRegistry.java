// Stand-in for Glide's MultiModelLoaderFactory (its build(Class) is package-private inside Glide):
// gives what is registered for a model class and its super types.
package request;

import java.util.ArrayList;
import java.util.Map;

import loader.LoaderOptions;

public class EncoderRegistry {
    private final LoaderOptions options;

    public EncoderRegistry(LoaderOptions options) {
        this.options = options;
    }

    public ArrayList encodersFor(Class cls) {
        ArrayList result = new ArrayList();
        for (Map.Entry<Class, java.util.List> entry : options.entries.entrySet()) {
            if (entry.getKey().isAssignableFrom(cls)) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }
}
