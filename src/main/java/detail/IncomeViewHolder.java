package detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A "+" day-sum row of RecordAdapter (view type 3): the day and its summed amount. */
public final class IncomeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;

    public IncomeViewHolder(View itemView) {
        super(itemView);
    }
}
