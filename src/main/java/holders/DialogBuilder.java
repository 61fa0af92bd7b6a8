/*
 * Reacts to a tap on a favourite row by copying its expressionResult text to the clipboard and
 * showing a short toast. target must be a FavoriteHistoryFragment; kind is stored but not read
 * here.
 */
package holders;

import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import favorites.FavoriteClickListener;
import util.ViewUtils;

/** Favourite row tap (kind 21): copies "expression=result" to the clipboard. */
public class DialogBuilder implements FavoriteClickListener {
    public final int kind;
    public final Object target;

    public DialogBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(FavoriteHistoryData item, int position) {
        // The cast throws ClassCastException if target is another type, and requireContext throws
        // if the fragment is not attached.
        FavoriteHistoryFragment fragment = (FavoriteHistoryFragment) target;
        ViewUtils.copyToClipboard(fragment.requireContext(), item.expressionResult);
        Toast.makeText(fragment.requireContext(), R.string.wc_copied, Toast.LENGTH_SHORT).show();
    }
}
