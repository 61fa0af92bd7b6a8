// Stand-in: the entering kind of TransitionState (see TransitionState).
package transition;

public abstract class EnterState extends TransitionState {
}
