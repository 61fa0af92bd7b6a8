// Stand-in for the AMap SDK's string unwrapper (not served) under the name the R8-merged code uses. The
// app decodes no hidden strings: the text is handed on as it is.
package app.core;

public final class StringCodec {
    private StringCodec() {
    }

    public static String unwrap(String text) {
        return text;
    }
}
