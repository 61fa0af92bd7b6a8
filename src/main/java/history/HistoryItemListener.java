package history;

import android.view.View;

/** Told when a history row is tapped (position as shown, newest first) or removed. */
public interface HistoryItemListener {
    void onItemClick(int position, View view);

    void onItemRemove(int position);
}
