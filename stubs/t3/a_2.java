// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView, not served) under the
// shrunk name t3.a_2 that SpeedCalFragment's duration picker uses. It hands on to the app's copy of the picker
// builder, pickerbuilder.DialogBuilder; r() builds the picker and wraps it as S0.h_2.
package t3;

import android.view.View;

import app.listeners.DateListener;
import app.listeners.ViewListener;

import S0.h_2;

import pickerbuilder.DialogBuilder;

public class a_2 extends DialogBuilder {
    public a_2(android.content.Context context, DateListener listener) {
        super(context, listener);
    }

    /** setLayoutRes' CustomListener: told the picker's layout. */
    public void J(ViewListener listener) {
        setTimeChangeListener(listener);
    }

    /** setTimeSelectChangeListener: marks which screen built the picker. */
    public void N(Object callback) {
        setLayoutCallback(callback);
    }

    /** setType: which of year, month, day, hour, minute and second are shown. */
    public void P(boolean[] fields) {
        setVisibleFields(fields);
    }

    /** setCancelText. */
    public void H(String text) {
        this.cancelText = text;
    }

    /** setSubmitText. */
    public void M(String text) {
        setContentText(text);
    }

    /** setCancelColor (cancel and submit share one colour in the app's picker). */
    public void G(int color) {
        setTextColor(color);
    }

    /** setSubmitColor. */
    public void L(int color) {
        setTextColor(color);
    }

    /** setContentTextSize (18 sp). */
    public void O() {
        applyTextStyle();
    }

    /** setCyclic(false). */
    public void B() {
        disableAnimation();
    }

    /** addOnCancelClickListener. */
    public void p(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    /** setLabel: the layout gives the labels. */
    public void I() {
        applyDateFormat();
    }

    /** isCenterLabel / setOutSideCancelable: nothing to change in the app's picker. */
    public void K() {
        hideResetButton();
    }

    /** setDate(now). */
    public void A() {
        selectCurrentTime();
    }

    /** build. */
    public h_2 r() {
        return new h_2(build());
    }
}
