// Stand-in for Android-PickerView's wheel listener (com.contrarywind:wheelview, not served here): told
// the item a WheelView stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
