package format;

import android.content.Context;

import editor.ExpressionEditor;

/** Number text helpers used by the dispatchers; the grouping itself lives in ExpressionEditor. */
public final class NumberFormats {
    private NumberFormats() {
    }

    public static String withSeparator(Context context, String number, String separator) {
        return ExpressionEditor.formatWithSeparator(context, number, separator);
    }
}
