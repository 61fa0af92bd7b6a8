// Stand-in for Play-services measurement's shaded protobuf CodedOutputStream (not served): protobuf wire
// encoding into a growing byte array, under the member names the merged writer (DispatchHolder kind 26) calls:
// O = writeTag, X = writeUInt32, T = writeInt32, R = writeFixed32, P = writeFixed64, q = writeUInt64,
// C = writeBool, r = writeBytes, t = writeMessage; e is the writer wrapping this stream.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;

public class Z_2 {
    public Object e;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public final void O(int fieldNumber, int wireType) {
        varint((fieldNumber << 3) | wireType);
    }

    public final void X(int fieldNumber, int value) {
        O(fieldNumber, 0);
        varint(value & 0xffffffffL);
    }

    public final void T(int fieldNumber, int value) {
        O(fieldNumber, 0);
        varint(value);
    }

    public final void R(int fieldNumber, int value) {
        O(fieldNumber, 5);
        fixed(value, 4);
    }

    public final void P(int fieldNumber, long value) {
        O(fieldNumber, 1);
        fixed(value, 8);
    }

    public final void q(int fieldNumber, long value) {
        O(fieldNumber, 0);
        varint(value);
    }

    public final void C(int fieldNumber, boolean value) {
        O(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public final void r(int fieldNumber, P_2 value) {
        lengthDelimited(fieldNumber, value.toByteArray());
    }

    public final void t(int fieldNumber, I0_2 message, R0_2 schema) {
        lengthDelimited(fieldNumber, message.toByteArray());
    }

    public final byte[] toByteArray() {
        return out.toByteArray();
    }

    private void lengthDelimited(int fieldNumber, byte[] bytes) {
        O(fieldNumber, 2);
        varint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private void varint(long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void fixed(long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }
}
