// Stands in for Tink's Keyset.Builder as the merged KeysetManager (TypedDelegate) uses it: b = the keyset being
// built, c() = copyOnWrite, a() = build.
package k3;

import com.google.crypto.tink.shaded.protobuf.y_2;

public final class T_2 extends y_2 {
    public T_2(W_2 keyset) {
        super(keyset);
    }

    public T_2() {
        this(new W_2());
    }
}
