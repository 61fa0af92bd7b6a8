// Stand-in for an R8 lambda of Firebase in-app messaging (not served): an Rx Function that answers any
// input (an error) with the value it holds (the fallback).
package tasks;

import io.reactivex.rxjava3.functions.Function;

public class WrappedFunction implements Function<Object, Object> {
    private final Object value;

    public WrappedFunction(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }
}
