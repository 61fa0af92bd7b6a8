package historylist;

import android.view.View;

import com.example.simplecalculate.ui.history.HistoryFragment;

import history.HistoryItemListener;
import util.ViewUtils;

/**
 * History list callbacks: 0 row tap (click feedback), 1 row selected (nothing more), 2 data changed (empty state),
 * 3 remove a row (long press).
 */
public class AdapterListener implements HistoryItemListener {
    public final HistoryFragment fragment;
    public final int kind;

    public AdapterListener(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (kind == 0) {
            ViewUtils.clickFeedback(fragment.requireContext(), view);
        }
    }

    @Override
    public void onItemRemove(int position) {
        if (kind == 3) {
            fragment.deleteItem(position);
        }
    }

    /** Shows the empty message when the list has no rows. */
    public void onDataChanged(int count) {
        if (fragment.emptyMessageView != null) {
            fragment.emptyMessageView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
