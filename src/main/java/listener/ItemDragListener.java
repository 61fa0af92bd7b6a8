package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callbacks of the menu lists: ListenerDispatcher kind 17 (menu grid: a drag ended, save the order) and
 * kind 18 (edit-order list: a drag handle was touched, start dragging the row).
 */
public interface ItemDragListener {
    void onItemDrag(RecyclerView.ViewHolder holder);
}
