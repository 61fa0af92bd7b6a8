// The converter's picked-value callback (listener.ListenerDispatcher: sets TemperatureState.selectedValue).
package values;

public interface ValueListener {
    void onValueChanged(int value);
}
