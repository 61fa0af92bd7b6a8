package export;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/** A value row of the export sheet: its check box. */
public final class ExportViewHolder extends RecyclerView.ViewHolder {
    public CompoundButton checkBox;

    public ExportViewHolder(View itemView) {
        super(itemView);
    }
}
