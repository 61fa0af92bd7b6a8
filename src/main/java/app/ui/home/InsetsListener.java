package app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of HomeAdapter (LongClickHandler kind 3 reads only its position). */
public class InsetsListener extends RecyclerView.ViewHolder {
    public InsetsListener(View itemView) {
        super(itemView);
    }
}
