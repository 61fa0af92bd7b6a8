/*
 * Trims the amount field to at most two decimals after each edit; text without a point is left as
 * it is.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps at most two decimals in the record editor's amount field (kind 1). */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public TextChangeWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String value = editable.toString();
        int position = value.indexOf(".");
        if (position < 0) {
            return;
        }
        // Example: "12.345" has its point at index 2 and three decimals, so everything from index
        // 5 is removed, leaving "12.34"; the delete runs this method again, which then changes
        // nothing.
        if (value.length() - position - 1 > 2) {
            editable.delete(position + 3, value.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
