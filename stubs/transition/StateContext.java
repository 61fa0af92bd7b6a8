// Stand-in for an unidentified (Kotlin) library's transition constraints, the argument of
// TransitionState.rank (used only by app.util.AppUtils.isInvalidTransition).
package transition;

public class StateContext {
}
