/*
 * Serves two roles, chosen by kind and by how it is registered. As an option listener with kind 8
 * it stores the picked option in the settings fragment's modeIndex, shows the matching name from
 * array_setting_mode_split when the index is in range, and dismisses the dialog held in extra. As
 * an insets listener it sets only the top padding to the system-bar top inset: on extra when that
 * is a View, otherwise on the view receiving the insets.
 */
package listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.setting.SettingCalculateFragment;

/**
 * Kind 8: SettingCalculateFragment's mode dialog picked an option (keeps it, shows its name, closes the dialog).
 * Kind 5: pads the target view (an app bar) by the status-bar inset.
 */
public final class DialogOpenListener implements OptionSelectedListener, OnApplyWindowInsetsListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DialogOpenListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onOptionSelected(int option) {
        if (kind == 8) {
            SettingCalculateFragment fragment = (SettingCalculateFragment) target;
            // Stored even when option is outside the array's range; only the title update is
            // skipped then.
            fragment.modeIndex = option;
            String[] names = fragment.getResources().getStringArray(R.array.array_setting_mode_split);
            if (fragment.titleText != null && option >= 0 && option < names.length) {
                fragment.titleText.setText(names[option]);
            }
            ((AlertDialog) extra).dismiss();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View view = extra instanceof View ? (View) extra : v;
        // Left, right and bottom padding are kept from the view, so each inset pass replaces the
        // top value instead of adding to it.
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
