// Stands in for material's BottomSheetDialog as the merged insets listener in app.ui.toolbar.TypedDelegate reads its
// private fields: c = the behavior, f = the bottom sheet view, j = the current edge-to-edge callback.
package B2;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class g_2 {
    public final e_2 c;
    public final FrameLayout f;
    public c_2 j;

    public g_2(BottomSheetDialog dialog) {
        this.c = new e_2(dialog.getBehavior());
        this.f = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
