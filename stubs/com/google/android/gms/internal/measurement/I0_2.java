// Stand-in for Play-services measurement's shaded protobuf MessageLite (not served): a message that can give
// its wire bytes.
package com.google.android.gms.internal.measurement;

public interface I0_2 {
    byte[] toByteArray();
}
