/*
 * Converts between two currencies at a rate the user types. It reuses UnitConverterFragment's
 * keypad and refresh path but overrides convert, so the factor table plays no part. The rate field
 * is shown when the view is created, and each edit reparses it and redraws both sides.
 */
package app.calc.temperature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.simplecalculate.R;

/**
 * Money (menu MONEY): converts between two currencies at the exchange rate the user enters
 * (1 currency A = rate currency B); no rates are fetched.
 */
public class MoneyConverter extends UnitConverterFragment {
    public double rate = 1.0;

    public MoneyConverter() {
        super(7, new String[]{"Currency A", "Currency B"}, new double[]{1.0, 1.0});
    }

    @Override
    public double convert(double value, int from, int to) {
        if (from == to) {
            return value;
        }
        // Going from A to B multiplies by the rate and going from B to A divides by it; a zero
        // rate gives 0 instead of an infinite result. Example: at rate 7, 10 A gives 70 B, and 70
        // B gives 10 A.
        return from == 0 ? value * rate : (rate == 0 ? 0 : value / rate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText rateInput = view.findViewById(R.id.rate_input);
        rateInput.setVisibility(View.VISIBLE);
        // This is set before the watcher is attached, so it does not trigger a refresh; the
        // field's starting rate of 1.0 already matches it.
        rateInput.setText("1");
        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    rate = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // An empty or unreadable rate counts as 0, so a conversion between different
                    // sides shows 0 until a number is typed.
                    rate = 0;
                }
                refresh();
            }
        });
    }
}
