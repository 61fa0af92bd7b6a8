// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException (shrunk name).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class G_2 extends IOException {
    public G_2(String message) {
        super(message);
    }
}
