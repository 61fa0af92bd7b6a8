// Stand-in for Tink's KeyTypeManager (its internal API is not on the compile class path) under the name the
// R8-merged code uses: primitive factories by class, the key factory, type URL and material type.
package keymanager;

import java.util.Map;

public abstract class KeyTypeHandler {
    public final Map<Class<?>, Object> primitiveFactories;

    protected KeyTypeHandler(Map<Class<?>, Object> primitiveFactories) {
        this.primitiveFactories = primitiveFactories;
    }

    public abstract wrappers.KeyFactory keyFactory();

    public abstract String getKeyType();

    public abstract keyproto.MaterialType keyMaterialType();
}
