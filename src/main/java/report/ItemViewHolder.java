package report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the ledger's clickable bill rows (app.ui.report.BillViewHolder); ClickDispatcher 5 reads its position. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
