// Stands in for appcompat's ActionMode.Callback under its R8 name: d = onDestroyActionMode.
package l;

import androidx.appcompat.view.ActionMode;

public interface b_2 extends ActionMode.Callback {
    void d(ActionMode mode);

    @Override
    default void onDestroyActionMode(ActionMode mode) {
        d(mode);
    }
}
