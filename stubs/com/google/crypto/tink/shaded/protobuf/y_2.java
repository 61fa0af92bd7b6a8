// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (shrunk name): c() copyOnWrite, b the
// message being built, a() build.
package com.google.crypto.tink.shaded.protobuf;

public class y_2 {
    public Object b;

    public y_2(Object instance) {
        this.b = instance;
    }

    public void c() {
    }

    public Object a() {
        return b;
    }
}
