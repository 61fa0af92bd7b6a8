package historylist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the first row clear of the header: it gets a top offset as tall as the header's spacer view. */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    public final View spacer;

    public HeaderDecoration(View spacer) {
        this.spacer = spacer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spacer != null && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacer.getHeight();
        }
    }
}
