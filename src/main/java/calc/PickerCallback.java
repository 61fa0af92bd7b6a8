package calc;

import android.view.View;

import app.listeners.DateListener;
import app.listeners.ViewListener;

import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import util.AppFormats;
import util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The speed screen's duration picker callbacks. Kind 2: the picked time of day becomes the run's
 * duration (h*3600 + m*60 + s), shown on the time button, and the speed is recalculated. Kind 3:
 * the picker's view is ready (nothing to adjust).
 */
public class PickerCallback implements DateListener, ViewListener {
    public final SpeedCalFragment fragment;
    public final int kind;

    public PickerCallback(SpeedCalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDateSelected(Date date) {
        if (kind != 2) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        fragment.durationSeconds = (long) (calendar.get(Calendar.HOUR_OF_DAY) * 3600
                + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND));
        String format = ViewUtils.isChinese(fragment.requireContext()) ? "HH小时mm分ss秒" : "HH:mm:ss";
        fragment.timeButton.setText(AppFormats.formatDate(format, date));
        fragment.updateSpeedDisplay();
    }

    @Override
    public void onViewReady(View view) {
    }
}
