// Stand-in for an unidentified (Kotlin) library's transition state (used only by
// app.util.AppUtils.isInvalidTransition): a range start..end with a rank under some constraints.
package transition;

public abstract class TransitionState {
    public int start;
    public int end;

    public abstract int rank(StateContext context);
}
