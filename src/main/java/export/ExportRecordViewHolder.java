package export;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A history row of the export sheet. */
public final class ExportRecordViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public ExportRecordViewHolder(View itemView) {
        super(itemView);
    }
}
