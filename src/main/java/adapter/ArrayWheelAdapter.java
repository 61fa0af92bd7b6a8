package adapter;

import java.util.List;

/** The picker's list wheel adapter: Android-PickerView's ArrayWheelAdapter (stand-in in stubs/). */
public class ArrayWheelAdapter<T> extends com.bigkoo.pickerview.adapter.ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
