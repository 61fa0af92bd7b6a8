// Stand-in for Material's BottomSheetBehavior insets callback (an anonymous class in Material) under the
// name the R8-merged code uses: the behavior and whether gesture insets count.
package internal;

public class SheetInsetsCallback {
    public final SheetBehavior behavior;
    public final boolean applyGestureInsets;

    public SheetInsetsCallback(SheetBehavior behavior, boolean applyGestureInsets) {
        this.behavior = behavior;
        this.applyGestureInsets = applyGestureInsets;
    }
}
