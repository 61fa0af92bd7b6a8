// Stand-in for Play-services measurement's shaded protobuf ByteString (not served): an immutable byte string.
package com.google.android.gms.internal.measurement;

public final class P_2 {
    private final byte[] bytes;

    public P_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
