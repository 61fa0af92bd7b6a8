/*
 * Reads an amount in units of 10,000, a term in whole years and a yearly percent rate, and
 * refresh() turns them into a month-by-month list of LoanData rows plus a FinancialData summary.
 * The two toggle buttons pick the method: if the second button is selected the loan uses equal
 * principal, otherwise equal monthly payments. Both results stay in fields and are passed to
 * loanDetailFragment as navigation arguments only after a successful calculation. TaxFragment also
 * uses formatAmount for its summary text.
 */
package com.example.simplecalculate.ui.financial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.navigation.Navigation;
import androidx.appcompat.widget.Toolbar;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.WindowInsetsPaddingListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.util.AppUtils;
import base.BaseCalcFragment;
import components.FinancialData;
import components.LoanData;
import components.LoanTypeCheckListener;

/**
 * Housing loan calculator: amount (10k yuan), years and yearly rate; equal monthly payments (first button) or equal
 * principal (second button). Shows the summary and opens LoanDetailFragment with the month-by-month schedule.
 */
public class LoanFragment extends BaseCalcFragment {
    public static final int DEFAULT_INDEX = 0;

    public Button firstButton;
    public Button secondButton;
    /** Theme index and custom colour handed to AppUtils.resolveColor for the selected button. */
    public int attrOn;
    /**
     * Holds the custom colour that goes with attrOn; initData fills it from themeColor.
     */
    public int attrOff;
    public EditText amountEdit;
    public EditText yearsEdit;
    public EditText rateEdit;
    public TextView resultText;
    public Button detailButton;
    /**
     * Rebuilt by each refresh() and passed as the loanList argument.
     */
    public ArrayList<LoanData> schedule = new ArrayList<>();
    /**
     * Null until a valid calculation and null again after an invalid one; the detail button
     * navigates only while it is set.
     */
    public FinancialData totalData;

    /** Two decimals, used for the schedule rows. */
    public static String formatValue(double value, Context context) {
        // new BigDecimal(double) takes the exact binary value, and HALF_UP then rounds that value
        // to two places, so 1234.5 gives "1234.50".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals without trailing zeros, used for the summary. */
    public static String formatAmount(double value, Context context) {
        BigDecimal d = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // A negative scale left by stripTrailingZeros is reset to 0 before printing, so 100.00
        // becomes 1E+2 and then "100", and 1234.50 becomes "1234.5".
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    @Override
    public void initData() {
        super.initData();
        // The base class's themeType and themeColor become the pair passed to
        // AppUtils.resolveColor.
        attrOn = themeType;
        attrOff = themeColor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs here so the colour fields are set before updateButtons is called below.
        initData();
        View view = inflater.inflate(R.layout.fragment_loan, container, false);
        Toolbar toolbar = view.findViewById(R.id.loan_toolbar);
        toolbar.setNavigationOnClickListener(new DispatchClickListener(12, this));
        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsPaddingListener(view, toolbar, 3));
        firstButton = view.findViewById(2131296808);
        secondButton = view.findViewById(2131296809);
        amountEdit = view.findViewById(R.id.loan_amount);
        yearsEdit = view.findViewById(R.id.loan_years);
        rateEdit = view.findViewById(R.id.loan_rate);
        resultText = view.findViewById(R.id.loan_result);
        detailButton = view.findViewById(R.id.loan_detail_button);
        // The first button starts selected, so a fresh screen calculates equal monthly payments.
        firstButton.setSelected(true);
        updateButtons(AppUtils.resolveColor(attrOn, attrOff, requireContext()), new Button[]{firstButton, secondButton});
        ((RadioGroup) view.findViewById(R.id.loan_type_group)).setOnCheckedChangeListener(new LoanTypeCheckListener(this));
        view.findViewById(R.id.loan_calculate_button).setOnClickListener(this);
        detailButton.setOnClickListener(this);
        return view;
    }

    /** The selected button takes the theme colour, the other one stays grey. */
    public void updateButtons(int color, Button[] buttons) {
        // A resolved colour of 0 falls back to a fixed blue.
        if (color == 0) {
            color = 0xFF2196F3;
        }
        for (Button button : buttons) {
            // The selected state picks the tint, and unselected buttons get a fixed grey.
            button.setBackgroundTintList(ColorStateList.valueOf(button.isSelected() ? color : 0xFFBDBDBD));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loan_calculate_button) {
            refresh();
        } else if (v.getId() == R.id.loan_detail_button && totalData != null) {
            Bundle args = new Bundle();
            args.putParcelableArrayList("loanList", schedule);
            args.putParcelable("loanTotalData", totalData);
            Navigation.findNavController(v).navigate(R.id.loanDetailFragment, args);
        }
    }

    /** Recalculates from the inputs; empty or invalid inputs clear the result. */
    public void refresh() {
        // Cleared first so that invalid input leaves no schedule or summary from an earlier run.
        schedule = new ArrayList<>();
        totalData = null;
        // parse returns -1 for blank or unparsable text, so such input fails the check below; an
        // input of 12 becomes 120000.
        double amount = parse(amountEdit) * 10000;
        // Fractional years are cut off, so 2.9 gives 2, and 0.5 gives 0, which is rejected.
        int years = (int) parse(yearsEdit);
        double yearRate = parse(rateEdit);
        // A typed rate of 0 passes, while a blank rate becomes -1 and shows the hint.
        if (amount <= 0 || years <= 0 || yearRate < 0) {
            resultText.setText(R.string.loan_input_hint);
            detailButton.setEnabled(false);
            return;
        }
        boolean equalPrincipal = secondButton.isSelected();
        int months = years * 12;
        // Turns a yearly percent into a monthly fraction, so 4.8 gives 0.004.
        double r = yearRate / 100 / 12;
        double balance = amount;
        double totalInterest = 0;
        double firstPayment = 0;
        // Computes the annuity payment. A zero rate would make the formula 0/0, so that case
        // splits the amount evenly instead: 120000 over 12 months is 10000 a month.
        double fixed = r == 0 ? amount / months : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
        for (int i = 0; i < months; i++) {
            double interest = balance * r;
            // Equal principal repays the same share of the amount every month, and its interest
            // falls as the balance drops. Equal payment takes as principal whatever the fixed
            // payment leaves after interest.
            double principal = equalPrincipal ? amount / months : fixed - interest;
            double payment = principal + interest;
            // Clamped at 0 so floating-point rounding in the last month never shows a negative
            // balance.
            balance = Math.max(0, balance - principal);
            totalInterest += interest;
            if (i == 0) {
                // For the annuity this is the constant payment, and for equal principal it is the
                // largest one.
                firstPayment = payment;
            }
            schedule.add(new LoanData(i, payment, interest, principal, balance));
        }
        FinancialData data = new FinancialData();
        // Tags the summary 3 for equal principal and 0 for equal payment.
        data.dataId = equalPrincipal ? 3 : 0;
        data.amount = amount;
        // Total repaid, converted back to units of 10,000.
        data.total = (amount + totalInterest) / 10000;
        // These fields hold other values: principal gets the yearly percent rate, periods the
        // years, rate the total interest and interest the first payment.
        data.principal = yearRate;
        data.periods = years;
        data.rate = totalInterest;
        data.interest = firstPayment;
        totalData = data;
        // The format arguments are the first payment, the total interest and the total repaid, in
        // that order.
        resultText.setText(getString(equalPrincipal ? R.string.loan_result_first : R.string.loan_result_monthly,
                formatAmount(firstPayment, requireContext()), formatAmount(totalInterest, requireContext()),
                formatAmount(amount + totalInterest, requireContext())));
        detailButton.setEnabled(true);
    }

    /**
     * Returns -1 rather than 0 for blank or bad text, so refresh rejects a missing rate but
     * accepts a typed 0 rate.
     */
    private static double parse(EditText edit) {
        String text = edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are dropped here; schedule and totalData stay on the fragment instance.
        firstButton = null;
        secondButton = null;
        amountEdit = null;
        yearsEdit = null;
        rateEdit = null;
        resultText = null;
        detailButton = null;
    }
}
