// Stand-in for Tink's shaded protobuf MessageLite (shrunk name): serialized size a(), writeTo e(out), and
// c(target), the message of an unexpected IOException.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public abstract class A_2 {
    public abstract int a();

    public abstract void e(o_2 out) throws IOException;

    public String c(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
