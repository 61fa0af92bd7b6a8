package tasks;

import android.view.View;

import com.example.simplecalculate.ui.history.HistoryFragment;

/**
 * Posted to the history screen once a favourite is saved (or found): shows or hides the button
 * that opens the favourites list.
 */
public final class FragmentFlagTask implements Runnable {
    public final HistoryFragment fragment;
    public final boolean hasFavorites;

    public FragmentFlagTask(HistoryFragment fragment, boolean hasFavorites) {
        this.fragment = fragment;
        this.hasFavorites = hasFavorites;
    }

    @Override
    public void run() {
        if (fragment.secondaryButton != null) {
            fragment.secondaryButton.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);
        }
    }
}
