/*
 * Lets rows of a MenuAdapter be dragged up and down to reorder the underlying menu list.
 * Long-press dragging is off, so a drag has to be started explicitly, and swiping is disabled.
 * While a row is picked up, its highlight view gets a drawable background, and clearView resets it
 * to a plain colour on release. onMove swaps list entries one step at a time, shifted by the
 * adapter's 12 hidden entries, and then notifies the adapter of the move.
 */
package components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Collections;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class MenuItemTouchCallback extends ItemTouchHelper.Callback {
    public final MenuAdapter adapter;

    public MenuItemTouchCallback(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof MenuViewHolder) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
            adapter.getClass();
            Context ctx = menuViewHolder.rootView.getContext();
            // Restores the highlight's resting colour when the interaction ends, undoing the
            // drawable set in onSelectedChanged.
            int color = ContextCompat.getColor(ctx, 2131099807);
            menuViewHolder.highlightView.setBackgroundColor(color);
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is ItemTouchHelper.UP | DOWN for dragging, and 0 swipe flags mean rows cannot be
        // swiped away.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        MenuAdapter adapter = this.adapter;
        adapter.getClass();

        // Adapter positions are offset by the 12 hidden leading menu entries
        if (fromPos < toPos) {
            // Moving down, each step swaps an entry with its successor, carrying the dragged item
            // forward. Example: fromPos 1 and toPos 3 swap indices 13 and 14, then 14 and 15. The
            // item ends at 15, and the two entries it passed shift up by one.
            int pos1 = fromPos + 12;
            while (true) {
                int toPos2 = toPos + 12;
                if (pos1 >= toPos2) {
                    break;
                }
                List list = adapter.menuItems;
                int pos3 = pos1 + 1;
                Collections.swap(list, pos1, pos3);
                pos1 = pos3;
            }
        } else {
            // Moving up mirrors this: from 3 to 1 swaps 15 and 14, then 14 and 13. Equal positions
            // swap nothing.
            for (int pos1 = fromPos + 12; pos1 > toPos + 12; pos1--) {
                List list = adapter.menuItems;
                Collections.swap(list, pos1, pos1 - 1);
            }
        }
        // The notification uses adapter positions, not list indices, because the adapter applies
        // the offset itself.
        this.adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        // State 0 is ItemTouchHelper.ACTION_STATE_IDLE, so only an active drag paints the
        // highlight. The instanceof test also rejects a null holder.
        if (state != 0 && viewHolder instanceof MenuViewHolder) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
            adapter.getClass();
            View view = menuViewHolder.highlightView;
            Context ctx = menuViewHolder.rootView.getContext();
            Drawable drawable = ContextCompat.getDrawable(ctx, 2131230970);
            view.setBackground(drawable);
        }
    }

    /**
     * Left empty because getMovementFlags allows no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
