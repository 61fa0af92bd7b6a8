package app.calc.temperature;

/** Holds the value last chosen on a value listener (ListenerDispatcher.onValueChanged). */
public class TemperatureState {
    public int selectedValue;
}
