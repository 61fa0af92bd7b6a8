package dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.DateListener;
import app.listeners.ViewListener;
import com.example.simplecalculate.ui.account.FilterDataFragment;
import com.example.simplecalculate.ui.account.PickerClickListener;
import com.example.simplecalculate.ui.account.SummaryFragment;
import holder.FragmentHolder;
import picker.DialogHolder;
import summary.EntryListener;

/**
 * The statistics screen's picker builder under the names SummaryFragment calls (the role of
 * Android-PickerView's TimePickerBuilder, built by pickerbuilder.DialogBuilder). Built with a kind
 * and a screen instead, it is one of the screens' small listeners: kind 18 takes taps on
 * FilterDataFragment's detail rows (RecordAdapter 4, ClickDispatcher 8); kind 19 is the picker's
 * custom-layout listener, wiring the confirm and cancel buttons of SummaryFragment's picker to
 * PickerClickListener 0 and 1.
 */
public class DialogBuilder extends pickerbuilder.DialogBuilder implements ViewListener, EntryListener {
    public final int kind;
    public final Fragment fragment;

    public DialogBuilder(Context context, DateListener listener) {
        super(context, listener);
        this.kind = -1;
        this.fragment = null;
    }

    public DialogBuilder(int kind, Fragment fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Kind 18: opens the tapped record of the day list. */
    @Override
    public void onItemClick(int position, View view) {
        FilterDataFragment.onItemClick((FilterDataFragment) fragment, view, position);
    }

    /** Kind 19: the picker's confirm and cancel buttons, in the screen's colour. */
    @Override
    public void onViewReady(View view) {
        FragmentHolder holder = new FragmentHolder(fragment);
        TextView confirm = view.findViewById(submitId);
        TextView cancel = view.findViewById(cancelId);
        int color = ((SummaryFragment) fragment).selectedColor;
        if (confirm != null) {
            confirm.setTextColor(color);
            confirm.setOnClickListener(new PickerClickListener(holder, 0));
        }
        if (cancel != null) {
            cancel.setTextColor(color);
            cancel.setOnClickListener(new PickerClickListener(holder, 1));
        }
    }

    /** The listener told the picker's layout (setTimeChangeListener). */
    public void setOnConfirm(ViewListener listener) {
        setTimeChangeListener(listener);
    }

    /** Marks the screen that built the picker (setLayoutCallback). */
    public void setOnDismiss(Object callback) {
        setLayoutCallback(callback);
    }

    public void setEnabledFlags(boolean[] flags) {
        setVisibleFields(flags);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    /** The confirm button's text. */
    public void setMessage(String text) {
        setContentText(text);
    }

    public void setSelectedIndex(int color) {
        setTitleColor(color);
    }

    public void setDefaultIndex(int color) {
        setTextColor(color);
    }

    public void configure() {
        applyTextStyle();
    }

    public void prepare() {
        selectCurrentTime();
    }

    public void setOnShowListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    public void showHeader() {
        disableAnimation();
    }

    public void showFooter() {
        applyDateFormat();
    }

    public void reset() {
        hideResetButton();
    }

    public DialogHolder create() {
        return new DialogHolder(build());
    }
}
