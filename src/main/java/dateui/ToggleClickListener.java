package dateui;

import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.DateFragment;

/**
 * Date buttons of the interval screen: 1 start date, 0 end date. Selects that button (typed day counts then shift
 * the other date), clears the typed number and opens the picker on its date.
 */
public class ToggleClickListener implements View.OnClickListener {
    public final DateFragment fragment;
    public final int which;

    public ToggleClickListener(DateFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        fragment.startDateButton.setSelected(which == 1);
        fragment.endDateButton.setSelected(which == 0);
        fragment.inputBuffer.setLength(0);
        fragment.dialog.setTitle(fragment.getString(R.string.select_time));
        fragment.dialog.setDate(which == 1 ? fragment.startDate : fragment.endDate);
        fragment.dialog.show(view);
    }
}
