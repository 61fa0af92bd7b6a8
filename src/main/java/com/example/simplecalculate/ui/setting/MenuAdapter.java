/*
 * Binds each menu entry of the inherited items list to a row. The row's mark is selected and its
 * name drawn in the normal color when the entry is visible, and dimmed otherwise. The name comes
 * from a string resource or the entry's description, and the drag handle is shown only for visible
 * entries. Row taps go to ClickDispatcher kind 25 with the holder, and a touch-down on the handle
 * passes the holder to dragListener.
 */
package com.example.simplecalculate.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.List;

import listener.ItemDragListener;

/**
 * The edit-order list: every menu entry in saved order. A row tap (ClickDispatcher kind 25) toggles the entry's
 * visibility; touching the handle starts a drag (dragListener, ListenerDispatcher kind 18).
 */
public final class MenuAdapter extends MenuOrderAdapter {
    public ItemDragListener dragListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items == null ? 0 : items.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public MenuOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wb_item_menu_order, parent, false);
        MenuOrderViewHolder holder = new MenuOrderViewHolder(view);
        view.setOnClickListener(new ClickDispatcher(this, 25, holder));
        holder.dragView.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN reports a drag, so one touch starts it at most once, and nothing
            // happens while no listener is set.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
                dragListener.onItemDrag(holder);
            }
            // Returning false leaves the touch unconsumed, so the handle's other touch handling
            // still sees the event.
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuOrderViewHolder holder, int position) {
        MenuData data = items.get(position);
        Context context = holder.itemView.getContext();
        boolean shown = data.isVisibleEnable();
        holder.checkView.setSelected(shown);
        // A resource id of 0 means there is no string resource, so the entry's own description is
        // shown.
        holder.nameView.setText(data.getResStringId() != 0 ? context.getString(data.getResStringId()) : data.getDesc());
        holder.nameView.setTextColor(ContextCompat.getColor(context, shown ? R.color.fg_for_light : R.color.wb_menu_order_hidden));
        holder.iconView.setImageDrawable(data.getDrawableId() != 0 ? ContextCompat.getDrawable(context, data.getDrawableId()) : null);
        // Hidden entries lose their handle (GONE), so they can't be dragged until they are shown
        // again.
        holder.dragView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
