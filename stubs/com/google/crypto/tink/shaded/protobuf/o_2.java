// Stand-in for Tink's shaded protobuf CodedOutputStream.ArrayEncoder (shrunk name): writes into a byte
// array; c is the limit and d the position.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class o_2 {
    public final byte[] a;
    public final int c;
    public int d;

    public o_2(byte[] buffer, int length) {
        this.a = buffer;
        this.c = length;
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        if (length > c - d) {
            throw new IOException("Out of space: position " + d + ", limit " + c + ", length " + length);
        }
        System.arraycopy(bytes, offset, a, d, length);
        d += length;
    }
}
