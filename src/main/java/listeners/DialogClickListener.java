package listeners;

import android.view.View;
import android.widget.Button;

import com.example.simplecalculate.ui.account.DetailFragment;

import java.util.Date;

import pickerview.OnTimeSelectListener;
import util.AppFormats;
import util.ViewUtils;

/**
 * The date-time picker's result on the record editor (kind 2): the picked moment becomes the
 * record's selected date and the date button shows it.
 */
public final class DialogClickListener implements OnTimeSelectListener {
    public final DetailFragment fragment;
    public final int kind;
    public final Button button;

    public DialogClickListener(DetailFragment fragment, int kind, Button button) {
        this.fragment = fragment;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        fragment.selectedDate = date;
        button.setText(AppFormats.formatDate(ViewUtils.isChinese(fragment.requireContext())
                ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm", date));
    }
}
