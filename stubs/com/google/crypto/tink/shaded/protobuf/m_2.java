// Stand-in for Tink's shaded protobuf ByteString (shrunk name; the real class is not on the compile class
// path): immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public abstract class m_2 {
    public abstract byte[] toByteArray();

    public int size() {
        return toByteArray().length;
    }
}
