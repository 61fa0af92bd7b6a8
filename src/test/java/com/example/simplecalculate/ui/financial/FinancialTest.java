/*
 * Drives the loan and tax calculator pages end to end under Robolectric. Each test picks a menu
 * entry by its fun-code text and lets ActionDispatcher start it from a bare host activity. It then
 * builds FinancialActivity from the intent that host recorded and takes the single page shown in
 * the nested navigation host. The helpers type into and read back views of that page, and the
 * activity field keeps the started screen so a test can drive its lifecycle and back press
 * afterwards.
 */
package com.example.simplecalculate.ui.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.menu2.MenuDataFactory;
import components.LoanData;
import com.example.simplecalculate.ui.menu.data.MenuData;
import resultcontract.ActionDispatcher;

/** The LOAN_CAL and TAX_CAL menu entries open FinancialActivity on the loan and tax pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinancialTest {
    /**
     * Set by open() and read later by the tax test for pause, resume and back; it is null until
     * open() has run.
     */
    private FinancialActivity activity;

    /** Launches the menu entry with this fun-code name the way the menu grid does and returns the shown page. */
    private Fragment open(String funCode) {
        android.app.Activity menu = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (MenuData data : MenuDataFactory.buildMenuItems(menu)) {
            // Fun codes are compared by their string form, so the argument must match the
            // constant's name exactly; with no match nothing is launched and
            // getNextStartedActivity below returns null.
            if (String.valueOf(data.getFunCode()).equals(funCode)) {
                new ActionDispatcher(22, data).launchMenuItem(menu);
            }
        }
        // Under Robolectric the launch is only recorded on the host, so the real screen is built
        // from that intent to let its extras reach FinancialActivity.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        activity = Robolectric.buildActivity(FinancialActivity.class, intent).setup().get();
        // Idling the main looper lets the navigation graph attach its page before the fragments
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = activity.getSupportFragmentManager().findFragmentById(R.id.financialFragment)
                .getChildFragmentManager().getFragments();
        // Exactly one page must be shown, so the cast in the caller can only hit the page that was
        // opened.
        assertEquals(1, pages.size());
        return pages.get(0);
    }

    private static void type(Fragment page, int id, String text) {
        ((EditText) page.requireView().findViewById(id)).setText(text);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void loanGivesPaymentAndDetailScheduleAndRefusesEmptyInput() {
        LoanFragment loan = (LoanFragment) open("LOAN_CAL");
        // Clicking with every field empty must leave only the input hint in the result.
        loan.requireView().findViewById(R.id.loan_calculate_button).performClick();
        assertEquals(loan.getString(R.string.loan_input_hint), text(loan, R.id.loan_result));
        // An amount of 12 later shows up as a principal of 120000, so this field is in units of
        // ten thousand; 1 year is 12 monthly periods at 6% a year, 0.5% a month.
        type(loan, R.id.loan_amount, "12");
        type(loan, R.id.loan_years, "1");
        type(loan, R.id.loan_rate, "6");
        loan.requireView().findViewById(R.id.loan_calculate_button).performClick();
        // Equal installments: 600 × 1.005^12 / (1.005^12 − 1) ≈ 10327.97 a month; 12 × 10327.97 ≈
        // 123935.66 in total, of which 3935.66 is interest.
        assertEquals(loan.getString(R.string.loan_result_monthly, "10327.97", "3935.66", "123935.66"), text(loan, R.id.loan_result));

        ((RadioButton) loan.requireView().findViewById(R.id.loan_type_equal_principal)).setChecked(true);
        // Checking the radio button recalculates without another click. Equal principal: the first
        // month is 10000 principal plus 0.5% of 120000, giving 10600; interest totals 600 × (12 +
        // 1) / 2 = 3900.
        assertEquals(loan.getString(R.string.loan_result_first, "10600", "3900", "123900"), text(loan, R.id.loan_result));
        loan.requireView().findViewById(R.id.loan_detail_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail page becomes the primary navigation fragment of the same manager that holds
        // the loan page.
        LoanDetailFragment detail = (LoanDetailFragment) loan.getParentFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = detail.requireView().findViewById(R.id.recyclerView);
        assertEquals(12, rows.getAdapter().getItemCount());
        List<LoanData> list = (List<LoanData>) detail.loanList;
        // After the twelfth payment the remaining balance must be zero, allowing for rounding
        // below half a cent.
        assertTrue(Math.abs(list.get(11).balance) < 0.005);
        assertEquals("120000", text(detail, R.id.text_principal));
    }

    @Test
    public void taxGivesTaxAndNetIncomeByBracket() {
        TaxFragment tax = (TaxFragment) open("TAX_CAL");
        // Empty fields give the input hint instead of a result.
        tax.requireView().findViewById(R.id.tax_calculate_button).performClick();
        assertEquals(tax.getString(R.string.tax_input_hint), text(tax, R.id.tax_result));
        type(tax, R.id.tax_salary, "20000");
        type(tax, R.id.tax_insurance, "2000");
        type(tax, R.id.tax_deduction, "1000");
        // Taxable income is 20000 − 2000 − 1000 − 5000 = 12000; net income is 20000 − 2000 − 990 =
        // 17010.
        tax.requireView().findViewById(R.id.tax_calculate_button).performClick();
        // taxable 12000 sits in the 10% bracket: 12000 * 10% - 210 = 990
        assertEquals(tax.getString(R.string.tax_result, "12000", "990", "17010"), text(tax, R.id.tax_result));
        // coming back to the screen does not stack the page again: one back press returns to the list
        activity.onPause();
        activity.onResume();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The list page must be the primary navigation fragment of the host's child manager once
        // the back press has been processed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.financialFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof MoreFunListFragment);
    }
}
