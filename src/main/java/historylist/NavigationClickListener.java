/*
 * Handles a header button according to kind, fixed at construction: 0 finishes the hosting
 * activity, 1 navigates to favourites through the nav controller found from the clicked view, and
 * 3 asks the fragment for its clear dialog.
 */
package historylist;

import android.view.View;

import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.history.HistoryFragment;

/** Header buttons of the history list: 0 back, 1 favourites, 2 search (nothing yet), 3 clear all. */
public class NavigationClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int kind;

    public NavigationClickListener(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                break;
            case 1:
                // The controller is found from the clicked view, so the button must sit inside a
                // navigation host's hierarchy.
                Navigation.findNavController(view).navigate(R.id.action_history_to_favorite);
                break;
            case 3:
                fragment.showClearDialog();
                break;
            // Kind 2 and any other value do nothing.
            default:
                break;
        }
    }
}
