package summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A detail row of RecordAdapter (view type 4) as ClickDispatcher 8 sees it; see detail.DetailViewHolder. */
public class EntryViewHolder extends RecyclerView.ViewHolder {
    public EntryViewHolder(View itemView) {
        super(itemView);
    }
}
