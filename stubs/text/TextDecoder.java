// Stand-in for the AMap SDK's string decoder (not served) under the name the R8-merged code uses. The app
// decodes no hidden strings: the text is handed on as it is.
package text;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
