package app.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import report.ItemViewHolder;

/** A bill row of RecordAdapter (view type 2): title, amount, category, note, account, date, icon and background. */
public final class BillViewHolder extends ItemViewHolder {
    public View rootView;
    public TextView titleView;
    public TextView amountView;
    public TextView categoryView;
    public TextView noteView;
    public TextView accountView;
    public TextView dateView;
    public ImageView iconView;
    public View backgroundView;

    public BillViewHolder(View itemView) {
        super(itemView);
    }
}
