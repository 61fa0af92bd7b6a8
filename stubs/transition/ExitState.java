// Stand-in: the exiting kind of TransitionState (see TransitionState).
package transition;

public abstract class ExitState extends TransitionState {
}
