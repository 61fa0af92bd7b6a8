package detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import summary.EntryViewHolder;

/** A detail row of RecordAdapter (view type 4): a bill row without the account line. */
public final class DetailViewHolder extends EntryViewHolder {
    public View rootView;
    public TextView titleView;
    public TextView amountView;
    public TextView categoryView;
    public TextView noteView;
    public TextView dateView;
    public ImageView iconView;
    public View backgroundView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
