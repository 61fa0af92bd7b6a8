/*
 * Row callbacks keyed by adapter position; LongClickHandler's kind 0 calls onItemRemove.
 */
package app.ui.report;

import android.view.View;

public interface ItemListener {
    void onItemRemove(int position);

    void onItemClick(int position, View anchorView);
}
