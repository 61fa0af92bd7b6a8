/*
 * Computes one month's personal income tax. onClick reads the salary, social insurance and special
 * deductions, subtracts them and the 5000 threshold, and monthlyTax applies the bracket table to
 * what is left. LIMITS, RATES and QUICK are parallel arrays indexed by bracket, and the quick
 * deduction makes a single rate times the taxable amount equal the stepwise progressive sum. The
 * result text shows taxable income, tax and net pay, formatted with LoanFragment.formatAmount.
 */
package com.example.simplecalculate.ui.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.WindowInsetsPaddingListener;

import base.BaseCalcFragment;

/**
 * Monthly individual income tax: salary minus social insurance, special deductions and the 5000 threshold, taxed by
 * the monthly brackets (3% to 45% with their quick deductions).
 */
public class TaxFragment extends BaseCalcFragment {
    public static final int DEFAULT_INDEX = 0;
    static final double THRESHOLD = 5000;
    /**
     * Inclusive upper bound of each bracket. The last bound is Double.MAX_VALUE, so the search in
     * monthlyTax stops at the top bracket for any finite income.
     */
    static final double[] LIMITS = {3000, 12000, 25000, 35000, 55000, 80000, Double.MAX_VALUE};
    static final double[] RATES = {0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45};
    /**
     * Quick deductions: at 12000 taxable, 12000×0.10−210 = 990, which equals 3000×0.03 +
     * 9000×0.10.
     */
    static final double[] QUICK = {0, 210, 1410, 2660, 4410, 7160, 15160};

    public EditText salaryEdit;
    public EditText insuranceEdit;
    public EditText deductionEdit;
    public TextView resultText;

    /** Tax for one month's taxable income (after threshold and deductions). */
    public static double monthlyTax(double taxable) {
        // Zero or negative taxable income, meaning a salary no higher than the threshold plus the
        // subtractions, owes nothing.
        if (taxable <= 0) {
            return 0;
        }
        int i = 0;
        // Finds the first bracket whose limit is at least the taxable amount. 3000 stays in
        // bracket 0 (90 tax), and 10000 reaches bracket 1 (10000×0.10−210 = 790).
        while (taxable > LIMITS[i]) {
            i++;
        }
        return taxable * RATES[i] - QUICK[i];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        View view = inflater.inflate(R.layout.fragment_tax, container, false);
        Toolbar toolbar = view.findViewById(R.id.tax_toolbar);
        toolbar.setNavigationOnClickListener(new DispatchClickListener(13, this));
        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsPaddingListener(view, toolbar, 4));
        salaryEdit = view.findViewById(R.id.tax_salary);
        insuranceEdit = view.findViewById(R.id.tax_insurance);
        deductionEdit = view.findViewById(R.id.tax_deduction);
        resultText = view.findViewById(R.id.tax_result);
        view.findViewById(R.id.tax_calculate_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        double salary = parse(salaryEdit);
        // parse gives 0 for blank or bad text, so a missing salary shows the hint.
        if (salary <= 0) {
            resultText.setText(R.string.tax_input_hint);
            return;
        }
        // For example, a salary of 10000 with 1000 insurance and 1000 deduction leaves 3000
        // taxable and 90 tax.
        double taxable = salary - parse(insuranceEdit) - parse(deductionEdit) - THRESHOLD;
        double tax = monthlyTax(taxable);
        // Net pay subtracts insurance and tax but not the special deductions, which only lower the
        // taxable base; the example above nets 8910.
        double net = salary - parse(insuranceEdit) - tax;
        // A negative taxable amount is shown as 0.
        resultText.setText(getString(R.string.tax_result, LoanFragment.formatAmount(Math.max(0, taxable), requireContext()),
                LoanFragment.formatAmount(tax, requireContext()), LoanFragment.formatAmount(net, requireContext())));
    }

    /**
     * Blank or unparsable fields count as 0, so insurance and deduction can be left empty.
     */
    private static double parse(EditText edit) {
        String text = edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        salaryEdit = null;
        insuranceEdit = null;
        deductionEdit = null;
        resultText = null;
    }
}
