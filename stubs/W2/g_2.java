// Stands in for Tink's KeysetHandle as the merged KeysetManager (TypedDelegate) builds it from a non-empty keyset;
// kind is the merged constructor's role number.
package W2;

import k3.W_2;

public final class g_2 {
    public final int kind;
    public final W_2 keyset;

    public g_2(int kind, W_2 keyset) {
        this.kind = kind;
        this.keyset = keyset;
    }
}
