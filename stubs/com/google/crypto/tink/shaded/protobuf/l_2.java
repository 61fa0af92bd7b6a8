// Stand-in for Tink's shaded protobuf ByteString.LiteralByteString (shrunk name): bytes held as they are.
package com.google.crypto.tink.shaded.protobuf;

public class l_2 extends m_2 {
    private final byte[] bytes;

    public l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}
