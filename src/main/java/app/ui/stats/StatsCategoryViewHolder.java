package app.ui.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Expandable month row of the income yearly report: header, arrow, title, value and day list. */
public final class StatsCategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView itemsList;
    public TextView titleView;
    public TextView valueView;
    public ImageView arrowIcon;
    public View header;

    public StatsCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
