/*
 * Lets the edit-order list be reordered by dragging rows up or down, with swipes and long-press
 * drags turned off. A drag therefore has to be started from outside, as MenuAdapter's handle
 * listener does. Each move is applied to the adapter's list and reported to it at once.
 */
package com.example.simplecalculate.ui.setting;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/** Vertical drag of the edit-order rows, started from a row's handle (no long-press drag). */
public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final MenuAdapter adapter;

    public ItemDragCallback(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A position below 0 means the holder is no longer bound, so the move is refused.
        if (from < 0 || to < 0 || adapter.items == null) return false;
        // Rotating the range between the two positions puts the dragged item at 'to' and shifts
        // the rest by one: for [A,B,C,D] moved from 0 to 2, [A,B,C] rotated by -1 gives [B,C,A],
        // so the list becomes [B,C,A,D].
        Collections.rotate(adapter.items.subList(Math.min(from, to), Math.max(from, to) + 1), from < to ? -1 : 1);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
