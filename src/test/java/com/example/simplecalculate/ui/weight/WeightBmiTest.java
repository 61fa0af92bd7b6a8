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

/** Job 1 of the BMI screen: height and weight give the rounded BMI and its class; empty or zero is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeightBmiTest {

    private WeightBmiFragment bmiPage() {
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WeightFragment host = (WeightFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof WeightBmiFragment) {
                return (WeightBmiFragment) f;
            }
        }
        throw new AssertionError("no BMI page");
    }

    @Test
    public void heightAndWeightGiveRoundedBmiAndStatus() {
        WeightBmiFragment page = bmiPage();
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_height)).setText("175");
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_weight)).setText("70");
        page.requireView().findViewById(R.id.wf_bmi_calculate).performClick();
        assertEquals("22.9", ((TextView) page.requireView().findViewById(R.id.wf_bmi_value)).getText().toString());
        assertEquals("Normal", ((TextView) page.requireView().findViewById(R.id.wf_bmi_status)).getText().toString());
    }

    @Test
    public void emptyOrZeroIsRefused() {
        WeightBmiFragment page = bmiPage();
        page.requireView().findViewById(R.id.wf_bmi_calculate).performClick();
        assertEquals(page.getString(R.string.wf_enter_height_weight), ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_height)).setText("0");
        ((EditText) page.requireView().findViewById(R.id.wf_bmi_weight)).setText("60");
        page.requireView().findViewById(R.id.wf_bmi_save).performClick();
        assertEquals(page.getString(R.string.wf_height_weight_zero), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) page.requireView().findViewById(R.id.wf_bmi_value)).getText().toString());
    }
}
