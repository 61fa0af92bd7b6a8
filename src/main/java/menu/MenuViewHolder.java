/*
 * Holds the two child views of a menu grid cell, looked up by id once when the holder is created
 * so each later bind can set them directly.
 */
package menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

/** One cell of the menu grid (app.menu.PickerShowListener): icon and name. */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;

    public MenuViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.menu_item_icon);
        nameView = itemView.findViewById(R.id.menu_item_name);
    }
}
