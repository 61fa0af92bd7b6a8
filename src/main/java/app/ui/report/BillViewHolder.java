package app.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A bill row (title, amount, category, note, account, date, type icon) of RecordAdapter type 2. */
public final class BillViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View backgroundView;
    public TextView titleView;
    public TextView amountView;
    public TextView categoryView;
    public TextView noteView;
    public TextView accountView;
    public TextView dateView;
    public ImageView iconView;

    public BillViewHolder(View itemView) {
        super(itemView);
    }
}
