/*
 * Tests the BMI page inside WeightActivity by typing height in cm and weight in kg, pressing its
 * buttons and reading the value and status views or the latest toast. Each test finds the page
 * through bmiPage, which builds a new activity and searches the child fragments of the host
 * WeightFragment. The checks cover a normal reading, refusal of empty and zero input, and where
 * each class starts, with the class picked from the BMI rounded to one decimal.
 */
package com.example.simplecalculate.ui.weight;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The BMI screen: height and weight give the rounded BMI and its class; empty or zero is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeightBmiTest {

    /**
     * Builds a new activity for each call, so each test starts with empty fields.
     */
    private WeightBmiFragment bmiPage() {
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // Idles the looper so the pager's child fragments are attached before they are searched.
        ShadowLooper.idleMainLooper();
        // The host is taken as the first fragment of the activity, and the BMI page is searched
        // for among its children.
        WeightFragment host = (WeightFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof WeightBmiFragment) {
                return (WeightBmiFragment) f;
            }
        }
        // Fails with a clear message instead of a null pointer when the page is absent.
        throw new AssertionError("no BMI page");
    }

    @Test
    public void heightAndWeightGiveRoundedBmiAndStatus() {
        WeightBmiFragment page = bmiPage();
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_height)).setText("175");
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_weight)).setText("70");
        page.requireView().findViewById(R.id.wf_bmi_calculate).performClick();
        // 70 / (1.75 × 1.75) = 22.857…, which is shown rounded to 22.9 and falls in the Normal
        // class.
        assertEquals("22.9", ((TextView) page.requireView().findViewById(R.id.wf_bmi_value)).getText().toString());
        assertEquals("Normal", ((TextView) page.requireView().findViewById(R.id.wf_bmi_status)).getText().toString());
    }

    @Test
    public void emptyOrZeroIsRefused() {
        WeightBmiFragment page = bmiPage();
        // With both fields empty, calculate refuses and shows only the prompt toast.
        page.requireView().findViewById(R.id.wf_bmi_calculate).performClick();
        assertEquals(page.getString(R.string.wf_enter_height_weight), ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_height)).setText("0");
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_weight)).setText("60");
        // Save checks its input too: a zero height gives its own toast.
        page.requireView().findViewById(R.id.wf_bmi_save).performClick();
        assertEquals(page.getString(R.string.wf_height_weight_zero), ShadowToast.getTextOfLatestToast());
        // The value view stays empty, so nothing was computed from the zero.
        assertEquals("", ((TextView) page.requireView().findViewById(R.id.wf_bmi_value)).getText().toString());
    }

    @Test
    public void roundedBmiPicksTheClassAtItsBounds() {
        WeightBmiFragment page = bmiPage();
        // With a height of 100 cm the BMI equals the weight; each class starts at its bound.
        String[][] cases = {
                {"18.44", "18.4", "Underweight"}, {"18.46", "18.5", "Normal"}, {"23.94", "23.9", "Normal"},
                {"23.96", "24.0", "Overweight"}, {"27.9", "27.9", "Overweight"}, {"28", "28.0", "Obese"}};
        // 18.46 rounds to 18.5 and reads Normal although it is below 18.5, so the class comes from
        // the rounded value, with bounds at 18.5, 24.0 and 28.0.
        for (String[] c : cases) {
            ((EditText) page.requireView().findViewById(R.id.wf_bmi_height)).setText("100");
            ((EditText) page.requireView().findViewById(R.id.wf_bmi_weight)).setText(c[0]);
            page.requireView().findViewById(R.id.wf_bmi_calculate).performClick();
            // The input weight is passed as the failure message, so a failing assert names the
            // case.
            assertEquals(c[0], c[1], ((TextView) page.requireView().findViewById(R.id.wf_bmi_value)).getText().toString());
            assertEquals(c[0], c[2], ((TextView) page.requireView().findViewById(R.id.wf_bmi_status)).getText().toString());
        }
    }
}
