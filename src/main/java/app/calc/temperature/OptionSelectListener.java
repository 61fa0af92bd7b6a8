package app.calc.temperature;

/** Told which option of an {@link OptionPicker} was picked. */
public interface OptionSelectListener {
    void onOptionSelected(int index);
}
