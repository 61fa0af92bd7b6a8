// Stands in for Tink's Keyset.Key proto with the R8 names the merged KeysetManager (TypedDelegate) calls:
// t = getKeyId, v = getStatus, x = newBuilder, o/r/q/p = setKeyData/setKeyId/setStatus(ENABLED)/setOutputPrefixType.
package k3;

import com.google.crypto.tink.shaded.protobuf.y_2;

public final class V_2 implements y_2.Copyable {
    public N_2 keyData;
    public int keyId;
    public O_2 status = O_2.UNKNOWN_STATUS;
    public h0_2 outputPrefixType = h0_2.UNKNOWN_PREFIX;

    public Object copy() {
        V_2 key = new V_2();
        key.keyData = keyData;
        key.keyId = keyId;
        key.status = status;
        key.outputPrefixType = outputPrefixType;
        return key;
    }

    public int t() {
        return keyId;
    }

    public O_2 v() {
        return status;
    }

    public static y_2 x() {
        return new y_2(new V_2());
    }

    public static void o(V_2 k, N_2 keyData) {
        k.keyData = keyData;
    }

    public static void r(V_2 k, int keyId) {
        k.keyId = keyId;
    }

    public static void q(V_2 k) {
        k.status = O_2.ENABLED;
    }

    public static void p(V_2 k, h0_2 type) {
        k.outputPrefixType = type;
    }
}
