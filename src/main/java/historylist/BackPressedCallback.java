package historylist;

import androidx.activity.OnBackPressedCallback;

import com.example.simplecalculate.ui.history.HistoryFragment;

/** System back on the history list does what its back button does: closes the history screen. */
public class BackPressedCallback extends OnBackPressedCallback {
    public final HistoryFragment fragment;

    public BackPressedCallback(HistoryFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.requireActivity().finish();
    }
}
