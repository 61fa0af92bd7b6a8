/*
 * Keeps the menu grid in step with the search box. After each edit it passes the text to the grid
 * adapter's filter. It allows long-press drag only when the trimmed text is empty, so cells are
 * not reordered while a filtered subset is shown.
 */
package app.menu;

import android.text.Editable;
import android.text.TextWatcher;

/** Filters the menu grid by the search text; dragging is off while a search is shown. */
public final class SearchTextWatcher implements TextWatcher {
    public final MenuFragment fragment;
    public final ItemListener dragCallback;

    public SearchTextWatcher(MenuFragment fragment, ItemListener dragCallback) {
        this.fragment = fragment;
        this.dragCallback = dragCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        // Whitespace-only text counts as empty here, as it does in filter's trim.
        dragCallback.longPressDragEnabled = text.trim().isEmpty();
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter.filter(text);
        }
    }
}
