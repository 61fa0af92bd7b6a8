// Stand-in for the AMap core SDK's Base64 key reader (AMap is not served): only the member
// app.util.AppUtils (parsePublicKey) calls.
package core;

import android.util.Base64;

public final class KeyDecoder {
    private KeyDecoder() {
    }

    /** Base64 text of a key to its bytes. */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
