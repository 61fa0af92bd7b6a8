// Stands in for material's BottomSheetBehavior.BottomSheetCallback under the name the merged insets listener in
// app.ui.toolbar.TypedDelegate uses.
package B2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class c_2 extends BottomSheetBehavior.BottomSheetCallback {
}
