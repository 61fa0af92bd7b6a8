package wheel;

/** The picker's number wheel adapter: Android-PickerView's NumericWheelAdapter (stand-in in stubs/). */
public class NumericWheelAdapter extends com.bigkoo.pickerview.adapter.NumericWheelAdapter {
    public NumericWheelAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
