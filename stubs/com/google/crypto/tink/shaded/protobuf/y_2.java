// Stands in for the shaded protobuf GeneratedMessageLite.Builder as R8 left it in the merged Tink code
// (TypedDelegate's KeysetManager role): b = the message being built, c() = copyOnWrite, a() = build.
package com.google.crypto.tink.shaded.protobuf;

public class y_2 {
    /** A message stand-in that copyOnWrite can copy once a built instance has been handed out. */
    public interface Copyable {
        Object copy();
    }

    public Object b;
    private boolean built;

    public y_2(Object message) {
        this.b = message;
    }

    public final void c() {
        if (built && b instanceof Copyable) {
            b = ((Copyable) b).copy();
        }
        built = false;
    }

    public Object a() {
        built = true;
        return b;
    }
}
