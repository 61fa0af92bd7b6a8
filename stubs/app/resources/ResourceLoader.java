// Stands in for JLaTeXMath's resource opener (not served): opens a resource by name from the class path.
package app.resources;

import java.io.InputStream;

public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static InputStream open(String name) {
        return ResourceLoader.class.getClassLoader().getResourceAsStream(name);
    }
}
