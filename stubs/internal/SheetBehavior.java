// Stand-in for Material's BottomSheetBehavior with the private insets fields R8 exposed to the merged
// code (r insetTop, q insetBottom, k gestureInsetBottom, m/n/o padding bottom/left/right with system
// insets); L() = updatePeekHeight: copies them into the real behavior and lets it re-measure its peek.
package internal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SheetBehavior extends BottomSheetBehavior<View> {
    public int r;
    public int q;
    public int k;
    public boolean m;
    public boolean n;
    public boolean o;

    public void L() {
        try {
            set("insetTop", r);
            set("insetBottom", q);
            set("gestureInsetBottom", k);
            Method update = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            update.setAccessible(true);
            update.invoke(this, false);
        } catch (ReflectiveOperationException e) {
            setPeekHeight(getPeekHeight());
        }
    }

    private void set(String name, int value) throws ReflectiveOperationException {
        Field field = BottomSheetBehavior.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(this, value);
    }
}
