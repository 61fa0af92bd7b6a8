package locationlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

/** One row of a saved list: a title, a detail line and a delete button. */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView detail;
    public final ImageButton delete;

    public LocationViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.wf_item_title);
        detail = itemView.findViewById(R.id.wf_item_detail);
        delete = itemView.findViewById(R.id.wf_item_delete);
    }
}
