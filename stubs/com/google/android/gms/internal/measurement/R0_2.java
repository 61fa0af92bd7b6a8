// Stand-in for Play-services measurement's shaded protobuf Schema (not served): writes a message's fields
// through a writer (e = writeTo(message, writer)).
package com.google.android.gms.internal.measurement;

public interface R0_2 {
    void e(Object message, Object writer);
}
