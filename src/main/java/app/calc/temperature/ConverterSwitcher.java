package app.calc.temperature;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.simplecalculate.R;

/**
 * Puts the converter of a menu entry (by CalFun id) into ConvertActivity's container, as
 * MenuDataFactory assigns the converter classes to the entries, and hides the menu panel.
 */
public final class ConverterSwitcher {
    public final AppCompatActivity activity;
    /** CalFun id of the converter shown, -1 before the first switch. */
    public int current = -1;

    public ConverterSwitcher(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** The converter for a CalFun id (AREA 0 .. RESISTANCE 13); unknown ids give the temperature one. */
    public static Fragment create(int calFunId) {
        switch (calFunId) {
            case 0: return new AreaConverter();
            case 1: return new SpeedConverter();
            case 3: return new FuelFragment();
            case 4: return new MemoryConverter();
            case 5: return new PowerConverter();
            case 6: return new TimeFragment();
            case 7: return new MoneyConverter();
            case 8: return new TimeConverter();
            case 9: return new MassFragment();
            case 10: return new HeatConverter();
            case 11: return new AngleConverter();
            case 12: return new LengthFragment();
            case 13: return new ResistanceConverter();
            default: return new CalculatorFragment();
        }
    }

    /** Shows the converter of calFunId; addToBackStack lets Back return to the previous one. */
    public void switchTo(int calFunId, boolean addToBackStack) {
        View menuPanel = activity.findViewById(R.id.convert_menu_container);
        if (menuPanel != null) {
            menuPanel.setVisibility(View.GONE);
        }
        if (calFunId == current) {
            return;
        }
        current = calFunId;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.convert_container, create(calFunId));
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        TextView title = activity.findViewById(R.id.convert_title);
        if (title != null) {
            String[] names = activity.getResources().getStringArray(R.array.convert_titles);
            title.setText(calFunId >= 0 && calFunId < names.length ? names[calFunId] : names[2]);
        }
    }
}
