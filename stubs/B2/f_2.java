// Stands in for material BottomSheetDialog's private EdgeToEdgeCallback: while the sheet reaches under the status
// bar it is padded down by the top inset; once it is below again the padding goes back.
package B2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class f_2 extends c_2 {
    private final int insetTop;
    private final int initialPaddingTop;

    public f_2(View bottomSheet, WindowInsetsCompat insets) {
        this.insetTop = insets.getSystemWindowInsetTop();
        this.initialPaddingTop = bottomSheet == null ? 0 : bottomSheet.getPaddingTop();
        if (bottomSheet != null) {
            setPaddingForPosition(bottomSheet);
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int top = bottomSheet.getTop() < insetTop ? initialPaddingTop + insetTop - bottomSheet.getTop() : initialPaddingTop;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
