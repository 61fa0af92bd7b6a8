package pickerview;

import java.util.Date;

/** Called whenever the picker's wheels move to another date and time. */
public interface OnTimeChangeListener {
    void onTimeChanged(Date date);
}
