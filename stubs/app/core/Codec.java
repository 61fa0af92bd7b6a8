// Stand-in for the AMap core SDK's byte/text codec (AMap is not served): only the members
// app.core.LogZipTransform and app.core.RequestBuilder use. The SDK's hidden-string table is not
// reproduced (it is empty here).
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Codec {
    public static final String[] table = new String[0];

    private Codec() {
    }

    /** UTF-8 bytes of text. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Base64 of the UTF-8 bytes of text; null gives null. */
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(toBytes(text), Base64.NO_WRAP);
    }
}
