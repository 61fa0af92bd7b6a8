/*
 * Lets the user rearrange menu grid cells by long-press drag in any of four directions, with
 * swiping turned off. Each drag step is handed to the grid adapter's onItemMove and the drop to
 * its onDragEnd. SearchTextWatcher switches longPressDragEnabled, and dragListener has to be set
 * before any drag, because both callbacks call it directly.
 */
package app.menu;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Drag in every direction across the menu grid; long-press drag can be turned off (while searching). */
public final class ItemListener extends ItemTouchHelper.Callback {
    public boolean longPressDragEnabled;
    public PickerShowListener dragListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Sideways flags are needed because a grid moves cells left and right as well as up and
        // down; the swipe flags are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Binding-adapter positions index the adapter's shown list, not the full saved list.
        // Returning true tells ItemTouchHelper the move was taken.
        dragListener.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called once the dragged cell is dropped, after super has reset its look.
        dragListener.onDragEnd(viewHolder);
    }
}
