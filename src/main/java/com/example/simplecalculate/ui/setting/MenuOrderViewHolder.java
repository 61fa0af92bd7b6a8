/*
 * Holds the four views of one edit-order row. They are looked up once, when the row view is
 * created, so each bind in MenuAdapter only fills them.
 */
package com.example.simplecalculate.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

/** A row of the edit-order list: shown/hidden mark, icon, name and drag handle. */
public final class MenuOrderViewHolder extends RecyclerView.ViewHolder {
    public final View checkView;
    public final ImageView iconView;
    public final TextView nameView;
    public final View dragView;

    public MenuOrderViewHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.menu_order_check);
        iconView = itemView.findViewById(R.id.menu_order_icon);
        nameView = itemView.findViewById(R.id.menu_order_name);
        dragView = itemView.findViewById(R.id.menu_order_drag);
    }
}
