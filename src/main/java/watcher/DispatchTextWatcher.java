package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.simplecalculate.ui.feedback.FeedbackFragment;

/**
 * Text watcher of the app's forms, picked by kind. Kind 3 (feedback content): once the user types, a hint given by
 * the "data" extra has served its purpose and is cleared, so the typed text is what gets sent.
 */
public final class DispatchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public DispatchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 3 && target instanceof FeedbackFragment && s.length() > 0) {
            ((FeedbackFragment) target).defaultMessage = null;
        }
    }
}
