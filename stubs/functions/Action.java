// Stand-in for RxJava's Action under the name the R8-merged code uses; it is the real Rx Action.
package functions;

public interface Action extends io.reactivex.rxjava3.functions.Action {
}
