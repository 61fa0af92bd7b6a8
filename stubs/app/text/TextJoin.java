// Stands in for the string-concatenation helper R8 outlined (as app.tasks.TaskRunnable kind 8 calls it): appends the
// value and the tail to the builder and gives the text.
package app.text;

public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
