package adapter;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import util.ViewUtils;

/**
 * The chart page's add dialog: a weight (kg) and a height (cm). Confirm hands both fields to
 * ActionClickListener's chart kind, which saves the record and closes this dialog.
 */
public final class RecordDialog extends AppCompatDialog {
    public final WeightChartFragment fragment;
    public EditText weightEdit;
    public EditText heightEdit;

    public RecordDialog(WeightChartFragment fragment) {
        super(fragment.requireContext(), 2131951850);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wf_dialog_record);
        if (Build.VERSION.SDK_INT < 31 && getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.drawable.custom_dialog_bg);
        }
        weightEdit = findViewById(R.id.wf_weight_input);
        heightEdit = findViewById(R.id.wf_height_input);
        Button cancel = findViewById(R.id.wf_record_cancel);
        Button confirm = findViewById(R.id.wf_record_confirm);
        if (fragment.themeColor != 0) {
            confirm.setTextColor(fragment.themeColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        // Any kind above 6 is ActionClickListener's chart-page add; it refuses an empty field, and a
        // zero (or unreadable) one is refused here first, as on the BMI page.
        ActionClickListener save = new ActionClickListener(7, fragment, weightEdit, heightEdit);
        confirm.setOnClickListener(v -> {
            if (notPositive(weightEdit) || notPositive(heightEdit)) {
                Toast.makeText(getContext().getApplicationContext(), R.string.wf_height_weight_zero, Toast.LENGTH_SHORT).show();
                return;
            }
            save.onClick(v);
        });
        setCancelable(true);
        ViewUtils.showKeyboard(this, weightEdit);
    }

    /** A filled field that is not a number above 0 (an empty one is left to the save listener). */
    private static boolean notPositive(EditText edit) {
        String text = edit.getText().toString().trim();
        if (text.isEmpty()) {
            return false;
        }
        try {
            return !(Double.parseDouble(text) > 0);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewUtils.getScreenWidth(getContext()) / 6 * 5, -2);
        }
    }

}
