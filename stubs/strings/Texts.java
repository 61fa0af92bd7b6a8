// Stands in for Kotlin's string-concatenation helper as R8 renamed it.
package strings;

public final class Texts {
    private Texts() {
    }

    public static String join(String text, int value) {
        return text + value;
    }
}
