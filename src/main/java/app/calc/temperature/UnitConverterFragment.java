/*
 * Drives a two-sided unit converter. The user types into the selected side on a digit keypad, and
 * refresh parses that text, converts it through the factor table and writes the result, grouped
 * with commas, to the other side. Units picked in the picker activity come back through the
 * launcher registered in onCreate. Saved units are read back from AppSettings by page number on
 * creation, and swaps are written there. refresh draws nothing until onViewCreated has found the
 * buttons, and onViewCreated seeds the input with 1.
 */
package app.calc.temperature;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import base.BaseCalcFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;

import editor.ExpressionEditor;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The one converter screen of the menu's unit converters, in CalculatorFragment's layout and keypad:
 * the selected side holds the typed value, the other side shows it converted; the unit buttons open
 * DataSelectDialog and swap exchanges the units. Each subclass gives its page (the menu entry's CalFun
 * id, under which DataSelectDialog keeps the pick), its unit names and the size of each unit.
 */
public abstract class UnitConverterFragment extends BaseCalcFragment {
    /**
     * Keypad buttons matched by position with TOKENS: the key at index i appends TOKENS[i], so the
     * two arrays must keep the same length and order.
     */
    private static final int[] KEYS = {R.id.btn_value_0, R.id.btn_value_1, R.id.btn_value_2, R.id.btn_value_3,
            R.id.btn_value_4, R.id.btn_value_5, R.id.btn_value_6, R.id.btn_value_7, R.id.btn_value_8,
            R.id.btn_value_9, R.id.btn_decimal_point};
    private static final String[] TOKENS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};

    public final int page;
    public final String[] units;
    /** Size of one unit in the quantity's base unit. */
    public final double[] factors;
    /**
     * The typed text of the selected side; refresh keeps it non-empty and strips a leading zero
     * from it.
     */
    public final StringBuilder input = new StringBuilder();
    public final ExpressionEditor formatter = new ExpressionEditor();
    public Button leftUnitButton, rightUnitButton, leftSideButton, rightSideButton;
    /**
     * Only rightUnit is given 1 here; leftUnit starts at 0, so a new page converts the first unit
     * into the second.
     */
    public int leftUnit, rightUnit = 1;
    private ActivityResultLauncher<Intent> unitPicker;

    protected UnitConverterFragment(int page, String[] units, double[] factors) {
        this.page = page;
        this.units = units;
        this.factors = factors;
    }

    /** value in unit from, converted to unit to. */
    public double convert(double value, int from, int to) {
        // Converts by going through the base unit: multiply into it, then divide out of it.
        // Example with factors m 1.0 and km 1000.0: 3 km to m is 3 * 1000 / 1 = 3000.
        return value * factors[from] / factors[to];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved indices are used only when both fit this page's unit list; otherwise the defaults
        // 0 and 1 stay.
        int[] saved = loadUnits(page);
        if (saved != null && saved[0] < units.length && saved[1] < units.length) {
            leftUnit = saved[0];
            rightUnit = saved[1];
        }
        // Registered in onCreate, before the fragment starts, as the Activity Result API requires.
        // The callback applies the picked indices only on RESULT_OK (-1) with data, and keeps the
        // current index for any missing extra.
        unitPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            if (result.getResultCode() == -1 && data != null) {
                leftUnit = data.getIntExtra("index_Left", leftUnit);
                rightUnit = data.getIntExtra("index_Right", rightUnit);
                refresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        View view = inflater.inflate(R.layout.activity_user_input, container, false);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsPaddingListener(18, view.findViewById(R.id.container_input)));
        setupBlur((BlurView) view.findViewById(R.id.blurView), view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The digit keys and the other controls all route to this fragment's onClick, which tells
        // them apart by view id; delete also gets a long-press clear.
        for (int id : KEYS) {
            view.findViewById(id).setOnClickListener(this);
        }
        int[] others = {R.id.btn_delete, R.id.symbol_reverse, R.id.btn_exchange, R.id.btn_left_selection,
                R.id.btn_right_selection, R.id.btn_data_left_side, R.id.btn_data_right_side};
        for (int id : others) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.btn_delete).setOnLongClickListener(this);
        leftUnitButton = view.findViewById(R.id.btn_left_selection);
        rightUnitButton = view.findViewById(R.id.btn_right_selection);
        leftSideButton = view.findViewById(R.id.btn_data_left_side);
        rightSideButton = view.findViewById(R.id.btn_data_right_side);
        leftSideButton.setSelected(true);
        // Each new view starts from the input 1, so the other side shows the size of one
        // selected-side unit.
        input.setLength(0);
        input.append("1");
        refresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The id is searched in KEYS and the matching token is handed to the formatter. Input is
        // capped at 15 characters; past that, a key press only redraws.
        for (int i = 0; i < KEYS.length; i++) {
            if (id == KEYS[i]) {
                if (input.length() < 15) {
                    formatter.appendToken(input, TOKENS[i]);
                }
                refresh();
                return;
            }
        }
        if (id == R.id.btn_delete) {
            if (input.length() != 0) {
                // Removes the last character; an input left empty becomes 0 in refresh.
                input.deleteCharAt(input.length() - 1);
            }
            refresh();
        } else if (id == R.id.symbol_reverse) {
            // Toggles a leading minus sign; a lone '-' is read as 0 by refresh.
            if (input.length() > 0 && input.charAt(0) == '-') {
                input.deleteCharAt(0);
            } else {
                input.insert(0, '-');
            }
            refresh();
        } else if (id == R.id.btn_data_left_side || id == R.id.btn_data_right_side) {
            boolean left = id == R.id.btn_data_left_side;
            // Tapping the side that is already selected does nothing. Commas are stripped from the
            // other side's shown text so it parses back. If that side shows err, the next parse
            // fails and err is shown again.
            if (left != leftSideButton.isSelected()) {
                // The converted value of the other side becomes the new input.
                input.setLength(0);
                input.append((left ? leftSideButton : rightSideButton).getText().toString().replace(",", ""));
                leftSideButton.setSelected(left);
                rightSideButton.setSelected(!left);
                refresh();
            }
        } else if (id == R.id.btn_left_selection || id == R.id.btn_right_selection) {
            // Either unit button opens the same picker, passing the unit names, both current
            // indices and the page number; the pick comes back through unitPicker.
            Intent intent = new Intent(getActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", new ArrayList<>(Arrays.asList(units)));
            intent.putExtra("index_Left", leftUnit);
            intent.putExtra("index_Right", rightUnit);
            intent.putExtra("index_Pager", page);
            unitPicker.launch(intent);
        } else if (id == R.id.btn_exchange) {
            // Swaps the units and stores them for this page, so a new fragment of the same page
            // reads them back. The typed value stays on the same side and is reconverted.
            int old = leftUnit;
            leftUnit = rightUnit;
            rightUnit = old;
            saveUnits(page, leftUnit, rightUnit);
            refresh();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.btn_delete) {
            input.setLength(0);
            refresh();
        }
        // Consumes every long press, so delete's long press does not also deliver a click.
        return true;
    }

    /** Shows the unit names, the typed value on the selected side and its conversion on the other. */
    public void refresh() {
        // The buttons are found in onViewCreated; any call made before then returns without
        // drawing.
        if (leftSideButton == null) {
            return;
        }
        // Normalises the input: empty text becomes 0, and a leading zero before anything but a
        // point is dropped. For example, 05 becomes 5, while 0.5 stays.
        if (input.length() == 0) {
            input.append('0');
        } else if (input.length() > 1 && input.charAt(0) == '0' && input.charAt(1) != '.') {
            input.deleteCharAt(0);
        }
        leftUnitButton.setText(units[leftUnit]);
        rightUnitButton.setText(units[rightUnit]);
        boolean left = leftSideButton.isSelected();
        String text = input.toString();
        String converted;
        try {
            // The selected side sets the direction, converting from its unit into the other side's
            // unit. Text that cannot be parsed shows err on the converted side.
            double value = "-".equals(text) ? 0 : Double.parseDouble(text);
            double result = left ? convert(value, leftUnit, rightUnit) : convert(value, rightUnit, leftUnit);
            converted = formatter.formatNumber(11, Double.toString(result));
        } catch (NumberFormatException e) {
            converted = "err";
        }
        (left ? leftSideButton : rightSideButton).setText(ExpressionEditor.insertSeparator(text, ","));
        (left ? rightSideButton : leftSideButton).setText(ExpressionEditor.insertSeparator(converted, ","));
    }

    /** The units DataSelectDialog saved for a page (left, right), or null for a page it keeps none for. */
    public static int[] loadUnits(int page) {
        // Maps a page to its pair of AppSettings fields. Page 2 reads leftSelection and
        // rightSelection; page 12 and any other page return null, so the defaults stay.
        switch (page) {
            case 0: return new int[]{AppSettings.page0LeftIndex, AppSettings.page0RightIndex};
            case 1: return new int[]{AppSettings.page1LeftIndex, AppSettings.page1RightIndex};
            case 2: return new int[]{AppSettings.leftSelection, AppSettings.rightSelection};
            case 3: return new int[]{AppSettings.page3LeftIndex, AppSettings.page3RightIndex};
            case 4: return new int[]{AppSettings.page4LeftIndex, AppSettings.page4RightIndex};
            case 5: return new int[]{AppSettings.page5LeftIndex, AppSettings.page5RightIndex};
            case 6: return new int[]{AppSettings.page6LeftIndex, AppSettings.page6RightIndex};
            case 7: return new int[]{AppSettings.page7LeftIndex, AppSettings.page7RightIndex};
            case 8: return new int[]{AppSettings.page8LeftIndex, AppSettings.page8RightIndex};
            case 9: return new int[]{AppSettings.page9LeftIndex, AppSettings.page9RightIndex};
            case 10: return new int[]{AppSettings.page10LeftIndex, AppSettings.page10RightIndex};
            case 11: return new int[]{AppSettings.page11LeftIndex, AppSettings.page11RightIndex};
            case 13: return new int[]{AppSettings.page13LeftIndex, AppSettings.page13RightIndex};
            default: return null;
        }
    }

    /** Keeps swapped units the way DataSelectDialog keeps a pick. */
    public static void saveUnits(int page, int left, int right) {
        // Pages 2 and 12 have no case here, so for them a swap changes only this instance's
        // fields.
        switch (page) {
            case 0: AppSettings.page0LeftIndex = left; AppSettings.page0RightIndex = right; break;
            case 1: AppSettings.page1LeftIndex = left; AppSettings.page1RightIndex = right; break;
            case 3: AppSettings.page3LeftIndex = left; AppSettings.page3RightIndex = right; break;
            case 4: AppSettings.page4LeftIndex = left; AppSettings.page4RightIndex = right; break;
            case 5: AppSettings.page5LeftIndex = left; AppSettings.page5RightIndex = right; break;
            case 6: AppSettings.page6LeftIndex = left; AppSettings.page6RightIndex = right; break;
            case 7: AppSettings.page7LeftIndex = left; AppSettings.page7RightIndex = right; break;
            case 8: AppSettings.page8LeftIndex = left; AppSettings.page8RightIndex = right; break;
            case 9: AppSettings.page9LeftIndex = left; AppSettings.page9RightIndex = right; break;
            case 10: AppSettings.page10LeftIndex = left; AppSettings.page10RightIndex = right; break;
            case 11: AppSettings.page11LeftIndex = left; AppSettings.page11RightIndex = right; break;
            case 13: AppSettings.page13LeftIndex = left; AppSettings.page13RightIndex = right; break;
            default: break;
        }
    }
}
