package detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An income summary row ("+" amount) of RecordAdapter type 3. */
public final class IncomeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;

    public IncomeViewHolder(View itemView) {
        super(itemView);
    }
}
