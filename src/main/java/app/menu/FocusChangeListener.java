package app.menu;

import android.view.View;

/** Shows the search box's "cancel" while the box has focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MenuFragment fragment;

    public FocusChangeListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (fragment.cancelText != null) {
            fragment.cancelText.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }
}
