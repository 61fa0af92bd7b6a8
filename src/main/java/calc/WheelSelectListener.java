package calc;

import com.contrarywind.listener.OnItemSelectedListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;

/** Keeps the item a DataSelectDialog wheel rests on: side 0 the left unit, 1 the right unit. */
public final class WheelSelectListener implements OnItemSelectedListener {
    public final DataSelectDialog dialog;
    public final int side;

    public WheelSelectListener(DataSelectDialog dialog, int side) {
        this.dialog = dialog;
        this.side = side;
    }

    @Override
    public void onItemSelected(int index) {
        if (side == 0) {
            dialog.leftIndex = index;
        } else {
            dialog.rightIndex = index;
        }
    }
}
