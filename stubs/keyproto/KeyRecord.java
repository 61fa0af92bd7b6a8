// Stand-in for Tink's KeyData proto (not on the compile class path) under the name the R8-merged code
// uses: type URL, serialized key value and key material type, set through its builder.
package keyproto;

import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

public class KeyRecord {
    public String typeUrl = "";
    public m_2 value;
    public MaterialType materialType = MaterialType.UNKNOWN_KEYMATERIAL;

    public static y_2 newBuilder() {
        return new y_2(new KeyRecord());
    }

    public static void setTypeUrl(KeyRecord record, String typeUrl) {
        record.typeUrl = typeUrl;
    }

    public static void setValue(KeyRecord record, m_2 value) {
        record.value = value;
    }

    public static void setMaterialType(KeyRecord record, MaterialType materialType) {
        record.materialType = materialType;
    }
}
