// Stand-in for the AMap core SDK's string/byte codec (AMap is not served): only the members
// app.util.AppUtils (md5) calls. The SDK's hidden-string reveal is not reproduced: reveal() hands
// its argument back unchanged.
package core;

import java.nio.charset.StandardCharsets;

public final class Codec {
    private Codec() {
    }

    /** The SDK turns a hidden constant into its text here; this stand-in returns it as it is. */
    public static String reveal(String hidden) {
        return hidden;
    }

    /** UTF-8 bytes of text. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Lower-case hex of bytes. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
