/*
 * Row holder whose title and day-count views CountdownAdapter assigns right after inflating the
 * row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView daysView;

    public CountdownViewHolder(View itemview) {
        super(itemview);
    }
}
