/*
 * Holds the views of one expandable report row; ReportAdapter.onCreateViewHolder fills every field
 * after construction and wires the header's click listener.
 */
package app.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView itemsList;
    public TextView titleView;
    public TextView valueView;

    public ImageView arrowIcon;
	
	public View header;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
    
}
