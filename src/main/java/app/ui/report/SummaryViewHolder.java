/*
 * Holds a title and a value TextView for one row; the constructor leaves both null for the caller
 * to assign.
 */
package app.ui.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
