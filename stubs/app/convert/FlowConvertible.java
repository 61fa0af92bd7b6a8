// Stands in for RxJava's FuseToFlowable (a Maybe that converts itself to a Flowable), as app.render.ModeHandler tests for it.
package app.convert;

public interface FlowConvertible {
    Object toFlow();
}
