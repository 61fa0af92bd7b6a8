// Stand-in for an R8 lambda of Firebase in-app messaging (not served) under the name the merged code uses:
// an Rx Function that answers every input with the value it holds.
package wrappers;

import io.reactivex.rxjava3.functions.Function;

public class ValueFunction implements Function<Object, Object> {
    private final Object value;

    public ValueFunction(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }
}
