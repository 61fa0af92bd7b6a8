/*
 * Holds the views of one menu row. MenuAdapter fills every field right after inflating, and
 * MenuItemTouchCallback recolours highlightView during drags.
 */
package components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public Button actionButton;
    public BlurView blurView;
    public ImageView iconView;
    public View rootView;
    public View highlightView;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
