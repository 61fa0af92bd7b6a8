// Stands in for Tink's KeyData proto (type URL, serialized key, key material type) for the merged KeysetManager.
package k3;

public final class N_2 {
    public final String typeUrl;
    public final byte[] value;
    public final String keyMaterialType;

    public N_2(String typeUrl, byte[] value, String keyMaterialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
    }
}
