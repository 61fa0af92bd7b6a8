// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served) under the
// shrunk name S0.h_2 that SpeedCalFragment uses: it holds the app's picker (app.picker.DatePickerView) built by
// t3.a_2, with the picker's dialog as i and its content container as a.
package S0;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.picker.DatePickerView;

public class h_2 {
    public final DatePickerView picker;
    /** The dialog that shows the picker (BasePickerView.mDialog). */
    public final Dialog i;
    /** The picker's content container (BasePickerView.contentContainer). */
    public final ViewGroup a;

    public h_2(DatePickerView picker) {
        this.picker = picker;
        this.i = picker.dialog;
        this.a = picker.contentContainer;
    }

    public void show(View view) {
        picker.show(view);
    }

    public void dismiss() {
        picker.dismiss();
    }
}
