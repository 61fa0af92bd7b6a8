// Stands in for Tink's Keyset proto with the R8 names the merged KeysetManager (TypedDelegate) calls:
// s = getKeyList, r = getKeyCount, q = getKey, o = setPrimaryKeyId, p = addKey.
package k3;

import com.google.crypto.tink.shaded.protobuf.y_2;

import java.util.ArrayList;
import java.util.List;

public final class W_2 implements y_2.Copyable {
    public int primaryKeyId;
    public final List<V_2> keys = new ArrayList<>();

    public Object copy() {
        W_2 keyset = new W_2();
        keyset.primaryKeyId = primaryKeyId;
        keyset.keys.addAll(keys);
        return keyset;
    }

    public List<V_2> s() {
        return keys;
    }

    public int r() {
        return keys.size();
    }

    public V_2 q(int index) {
        return keys.get(index);
    }

    public static void o(W_2 k, int keyId) {
        k.primaryKeyId = keyId;
    }

    public static void p(W_2 k, V_2 key) {
        k.keys.add(key);
    }
}
