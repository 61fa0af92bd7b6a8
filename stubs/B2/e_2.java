// Stands in for material's BottomSheetBehavior as the merged insets listener in app.ui.toolbar.TypedDelegate reads it:
// P_3 = the callback list (removing one also takes it off the real behavior), s = addBottomSheetCallback.
package B2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class e_2 {
    public final BottomSheetBehavior<?> behavior;
    public final ArrayList<c_2> P_3 = new ArrayList<c_2>() {
        @Override
        public boolean remove(Object callback) {
            if (callback instanceof c_2) {
                behavior.removeBottomSheetCallback((c_2) callback);
            }
            return super.remove(callback);
        }
    };

    public e_2(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    public void s(c_2 callback) {
        P_3.add(callback);
        behavior.addBottomSheetCallback(callback);
    }
}
