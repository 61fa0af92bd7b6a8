package summary;

import android.view.View;

/** Tap on a detail row of RecordAdapter (view type 4): the row's position and view (ClickDispatcher 8). */
public interface EntryListener extends widget.OnItemClickListener {
    void onItemClick(int position, View view);
}
