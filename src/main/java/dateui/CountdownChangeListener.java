package dateui;

import android.view.View;
import android.widget.Button;

import app.listeners.DateListener;
import app.listeners.ViewListener;
import app.ui.DateCountdownClickListener;
import app.util.AppUtils;
import selection.SelectionListener;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.DateCountdownFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Listener of the countdown editor, in three roles: the picked date becomes the target date and
 * the date button's text; the picker's confirm and cancel buttons are coloured and wired; the
 * cycle spinner shows the day count only for "every N days" (index 1).
 */
public final class CountdownChangeListener implements DateListener, ViewListener, SelectionListener {
    public final DateCountdownFragment fragment;

    public CountdownChangeListener(DateCountdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        fragment.targetCalendar = calendar;
        fragment.dateButton.setText(AppUtils.formatDateTime(fragment.requireContext(), calendar));
    }

    @Override
    public void onViewReady(View view) {
        Button confirm = view.findViewById(R.id.decreaseMonth);
        Button cancel = view.findViewById(R.id.increaseMonth);
        confirm.setTextColor(fragment.color);
        cancel.setTextColor(fragment.color);
        confirm.setOnClickListener(new DateCountdownClickListener(fragment, 4));
        cancel.setOnClickListener(new DateCountdownClickListener(fragment, 5));
    }

    @Override
    public void onSelected(int position) {
        fragment.cycleNumberEdit.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }
}
