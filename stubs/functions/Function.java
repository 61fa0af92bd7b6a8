// Stand-in for RxJava's Function under the name the R8-merged code uses (apply renamed buildRequest); it is
// the real Rx Function, whose apply hands on to buildRequest.
package functions;

public interface Function extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    Object buildRequest(Object o);

    @Override
    default Object apply(Object o) {
        return buildRequest(o);
    }
}
