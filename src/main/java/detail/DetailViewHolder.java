package detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the ledger's record list (RecordAdapter default type). */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public View backgroundView;
    public TextView dateView;
    public TextView titleView;
    public TextView amountView;
    public TextView categoryView;
    public TextView noteView;
    public ImageView iconView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
