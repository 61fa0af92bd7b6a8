// Stand-in for an R8 lambda of Firebase in-app messaging (not served) under the name the merged code uses for the
// same lambda group as tasks.WrappedFunction: an Rx Function that answers every input with the value it holds.
package wrappers;

public class ValueFunction extends tasks.WrappedFunction {
    public ValueFunction(int kind, Object value) {
        super(kind, value);
    }
}
