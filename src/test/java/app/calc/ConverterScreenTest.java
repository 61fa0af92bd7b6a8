/*
 * Robolectric tests that host two converter fragments in a bare activity, type on their keypads,
 * and check the converted result and the swap button.
 */
package app.calc;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.calc.temperature.CalculatorFragment;
import app.calc.temperature.FuelFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ConverterScreenTest {

    /**
     * commitNow attaches the fragment synchronously, so its views can be found right after this
     * returns.
     */
    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private String text(FragmentActivity a, int id) {
        return ((Button) a.findViewById(id)).getText().toString();
    }

    @Test
    public void temperatureConvertsTypedCelsius() {
        // The units are set in the static settings before the fragment is created so that it
        // starts with them; 100 typed in unit 0 shows 212, as Celsius to Fahrenheit.
        AppSettings.leftSelection = 0;
        AppSettings.rightSelection = 1;
        FragmentActivity a = host(new CalculatorFragment());
        a.findViewById(R.id.btn_value_1).performClick();
        a.findViewById(R.id.btn_value_0).performClick();
        a.findViewById(R.id.btn_value_0).performClick();
        assertEquals("212", text(a, R.id.btn_data_right_side));
        a.findViewById(R.id.btn_exchange).performClick();
        assertEquals(1, AppSettings.leftSelection);
    }

    @Test
    public void lengthConverterConvertsAndSwaps() {
        AppSettings.page3LeftIndex = 1;
        AppSettings.page3RightIndex = 0;
        FragmentActivity a = host(new FuelFragment());
        // A long click on delete clears the input before typing.
        a.findViewById(R.id.btn_delete).performLongClick();
        a.findViewById(R.id.btn_value_2).performClick();
        a.findViewById(R.id.btn_decimal_point).performClick();
        a.findViewById(R.id.btn_value_5).performClick();
        // With unit 1 as km and unit 0 as m, 2.5 km shows as the grouped 2,500; after the swap,
        // 2.5 m shows as 0.0025 km.
        assertEquals("2,500", text(a, R.id.btn_data_right_side));
        a.findViewById(R.id.btn_exchange).performClick();
        assertEquals("0.0025", text(a, R.id.btn_data_right_side));
    }
}
