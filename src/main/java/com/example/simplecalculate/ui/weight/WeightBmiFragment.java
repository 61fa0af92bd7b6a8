/*
 * Reads height in centimetres and weight in kilograms, computes weight / height² × 10000, rounds
 * the result half-up to one decimal and classes the rounded value. Both buttons use this fragment
 * as their click listener and show the result. The save button also opens a confirmation dialog.
 * Its confirm goes to ActionClickListener kind 6 with the two fields, and its cancel goes to
 * DispatchClickListener kind 19. The dialog is kept in both dialog and addDialog, and both are
 * cleared with the view.
 */
package com.example.simplecalculate.ui.weight;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import base.BaseCalcFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.AppUtils;
import util.ViewUtils;
import weight.WeightRepository;

/**
 * The BMI input page: a height (cm) and a weight (kg) give the BMI, rounded to one decimal, and its
 * class. Save asks once more and then stores a dated record of user "default".
 */
public class WeightBmiFragment extends BaseCalcFragment {
    public EditText heightEdit;
    public EditText weightEdit;
    public TextView bmiText;
    public TextView statusText;
    public String currentUser = "default";
    public WeightRepository weightRepository;
    /** The save confirmation; ActionClickListener(6) and DispatchClickListener(19) close it. */
    public AlertDialog addDialog;
    public AlertDialog dialog;

    /** Rounds a BMI half-up to one decimal, as it is shown and classed. */
    public static double roundBmi(double bmi) {
        // NaN and infinity become 0, because new BigDecimal(double) throws NumberFormatException
        // for them.
        if (Double.isNaN(bmi) || Double.isInfinite(bmi)) {
            return 0;
        }
        // new BigDecimal(double) uses the exact binary value, so a number stored just below a .x5
        // midpoint rounds down, e.g. 0.35 gives 0.3.
        return new BigDecimal(bmi).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /** The class of a rounded BMI (Chinese adult ranges): under 18.5, up to 23.9, up to 27.9, 28 and over. */
    public static String getBmiStatus(Context context, double bmi) {
        int res;
        // The thresholds are checked against the rounded value, e.g. a raw 23.96 rounds to 24.0
        // and is overweight, and 18.46 rounds to 18.5 and is normal.
        if (bmi < 18.5) {
            res = R.string.wf_bmi_underweight;
        } else if (bmi < 24) {
            res = R.string.wf_bmi_normal;
        } else if (bmi < 28) {
            res = R.string.wf_bmi_overweight;
        } else {
            res = R.string.wf_bmi_obese;
        }
        return context.getString(res);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here, before onCreateView reads themeType and themeColor.
        initData();
        // The repository is made once per fragment instance, so it outlives view recreation.
        weightRepository = new WeightRepository(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wf_fragment_bmi, container, false);
        heightEdit = view.findViewById(R.id.wf_bmi_height);
        weightEdit = view.findViewById(R.id.wf_bmi_weight);
        bmiText = view.findViewById(R.id.wf_bmi_value);
        statusText = view.findViewById(R.id.wf_bmi_status);
        Button calculate = view.findViewById(R.id.wf_bmi_calculate);
        Button save = view.findViewById(R.id.wf_bmi_save);
        int color = AppUtils.resolveColor(themeType, themeColor, requireContext());
        // A color of 0 leaves the layout's own text color.
        if (color != 0) {
            bmiText.setTextColor(color);
        }
        // Both buttons share onClick, and the id check there decides whether the dialog follows.
        calculate.setOnClickListener(this);
        save.setOnClickListener(this);
        return view;
    }

    /** The BMI of the two fields, or -1 after telling the user why there is none (empty or zero field). */
    public double computeBmi() {
        String h = heightEdit.getText().toString().trim();
        String w = weightEdit.getText().toString().trim();
        double height;
        double weight;
        try {
            // An empty field becomes -1, so it fails the check below and gets the
            // enter-height-and-weight message.
            height = h.isEmpty() ? -1 : Double.parseDouble(h);
            weight = w.isEmpty() ? -1 : Double.parseDouble(w);
        } catch (NumberFormatException e) {
            // An unreadable number in either field sets both values to -1, giving the same message
            // as an empty field.
            height = weight = -1;
        }
        // Typed negative numbers also end up here.
        if (height < 0 || weight < 0) {
            Toast.makeText(requireContext().getApplicationContext(), R.string.wf_enter_height_weight, Toast.LENGTH_SHORT).show();
            return -1;
        }
        if (height == 0 || weight == 0) {
            Toast.makeText(requireContext().getApplicationContext(), R.string.wf_height_weight_zero, Toast.LENGTH_SHORT).show();
            return -1;
        }
        // E.g. 170 cm and 65 kg give 65 / 28900 × 10000 ≈ 22.49, which roundBmi turns into 22.5.
        return weight / (height * height) * 10000;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first, even when the input is then rejected.
        ViewUtils.hideKeyboard(requireContext(), view);
        double bmi = computeBmi();
        // -1 means a toast has already been shown, so the result fields keep their old text.
        if (bmi < 0) {
            return;
        }
        double rounded = roundBmi(bmi);
        String status = getBmiStatus(requireContext(), rounded);
        bmiText.setText(String.valueOf(rounded));
        statusText.setText(status);
        // Only save goes on to the confirmation; calculate stops after showing the result.
        if (view.getId() == R.id.wf_bmi_save) {
            showSaveDialog(rounded, status);
        }
    }

    public void showSaveDialog(double bmi, String status) {
        View content = LayoutInflater.from(requireContext()).inflate(2131492964, null, false);
        // The same dialog is stored in both fields, and onDestroyView clears both.
        dialog = addDialog = new MaterialAlertDialogBuilder(requireContext(), 2131951850).setView(content).create();
        TextView title = content.findViewById(2131296285);
        TextView message = content.findViewById(2131296283);
        Button cancel = content.findViewById(2131296282);
        Button confirm = content.findViewById(2131296284);
        title.setText(R.string.wf_save_record_title);
        // The message gets the rounded BMI and its class as format arguments.
        message.setText(getString(R.string.wf_save_record_message, bmi, status));
        cancel.setText(R.string.wf_cancel);
        confirm.setText(R.string.wf_save);
        cancel.setOnClickListener(new DispatchClickListener(19, this));
        confirm.setOnClickListener(new ActionClickListener(6, this, weightEdit, heightEdit));
        dialog.show();
        // Below API 31 the window background is set separately, after show() and only when the
        // window exists.
        if (Build.VERSION.SDK_INT < 31 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(2131230860);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing is dismissed along with the view, so it doesn't stay on screen
        // without it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = addDialog = null;
    }
}
