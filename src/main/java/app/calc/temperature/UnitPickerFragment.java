/*
 * Shows a snapping picker of six icons. When scrolling settles, PickerScrollListener passes the
 * centred position to applyPreset, which shows a label and sets the mode, level, color, check,
 * step and enabled fields. These values stay in the fragment until onPause copies them into the
 * static AppSettings, where CalculatorFragment.initData reads themeType and customColor. The save
 * and close buttons use NavClickListener, which checks level to decide between finishing the
 * activity and restarting MainActivity.
 */
package app.calc.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.RecordAdapter;
import app.ui.toolbar.TypedDelegate;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SwitchCheckedListener;
import com.example.simplecalculate.widget.PickerLayoutManager;

import format.NumberFormatter;

import timber.log.Timber;

import java.util.ArrayList;

public class UnitPickerFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public RecordAdapter unitAdapter;
    public RecyclerView unitList;
    public TextView unitLabel;
    /**
     * Set by applyPreset and stored as AppSettings.themeType; NavClickListener's save action
     * finishes the activity when it is 9.
     */
    public int level;
    public int color;
    public int mode;
    public int step;
    public boolean soundOn;
    public boolean isChecked;
    public boolean enabled;
    /**
     * Starts true; applyPreset copies it into isChecked for positions 0, 1, 2 and 4, and into
     * enabled for the fallback preset.
     */
    public boolean defaultFlag = true;
    /**
     * Drawable ids of the picker items; a position in this list is the value later passed to
     * applyPreset.
     */
    public ArrayList iconIds = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View unitPickerView = inflater.inflate(R.layout.layout_picker_view, container, false);
        unitList = unitPickerView.findViewById(R.id.unitRecyclerView);
        Button saveButton = unitPickerView.findViewById(R.id.saveItemButton);
        Button closeButton = unitPickerView.findViewById(R.id.closeUnitButton);
        Button addButton = unitPickerView.findViewById(R.id.btnAdd);
        SwitchCompat swiButton = unitPickerView.findViewById(R.id.switchHome);
        unitLabel = unitPickerView.findViewById(R.id.unitText);

        unitList.setNestedScrollingEnabled(false);
        requireContext();
        PickerLayoutManager layoutManager = new PickerLayoutManager(0);
        layoutManager.scaleRatio = 0.9f;
        layoutManager.alphaEnabled = true;
        layoutManager.scaleDistance = 0.15f;

        // A fresh list each time the view is created, so recreating the view does not duplicate
        // items.
        iconIds = new ArrayList<>();
        iconIds.add(R.drawable.ic_money_bag);
        iconIds.add(R.drawable.ic_dollar);
        iconIds.add(R.drawable.ic_euro);
        iconIds.add(R.drawable.ic_united_states);
        iconIds.add(R.drawable.ic_united_kingdom);
        iconIds.add(R.drawable.ic_yen);

        unitAdapter = new RecordAdapter(iconIds, 0);
        // The snap helper settles the list with one item centred, and that is the item
        // PickerScrollListener reads when scrolling goes idle.
        new LinearSnapHelper().attachToRecyclerView(unitList);
        unitList.setLayoutManager(layoutManager);
        unitList.setAdapter(unitAdapter);
        // Starts an animated scroll toward position 3 as the initial choice.
        unitList.smoothScrollToPosition(3);

        unitList.addOnScrollListener(new PickerScrollListener(this));

        // Codes 0 and 1 select the save and close behaviour in NavClickListener.
        saveButton.setOnClickListener(new NavClickListener(this, 0));
        closeButton.setOnClickListener(new NavClickListener(this, 1));
        addButton.setOnClickListener(new ClickDispatcher(this, 17, addButton));
        swiButton.setOnCheckedChangeListener(new SwitchCheckedListener(2, this));

        unitAdapter.extra = new TypedDelegate(20, this);
        return unitPickerView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops references to the list and adapter of the destroyed view; onCreateView builds new
        // ones.
        unitList = null;
        unitAdapter = null;
    }

    /**
     * Maps a picker position to a preset. Positions 0, 1, 2, 4 and 5 have their own branches; 3
     * and any other value fall into the last branch. Each branch writes mode, level, color,
     * isChecked, step and enabled, so soundOn is the only field that survives from the previous
     * preset.
     */
    public static void applyPreset(UnitPickerFragment picker, int presetType) {
        // 应用样式1
        if (presetType == 0) {
            picker.showLabel(0);
            picker.mode = 2;
            picker.level = 5;
            picker.color = -1566182;
            picker.isChecked = picker.defaultFlag;
            picker.step = 1;
            picker.enabled = false;
        }
        // 应用样式2
        else if (presetType == 1) {
            picker.showLabel(1);
            picker.mode = 2;
            picker.level = 0;
            picker.color = -14057479;
            picker.isChecked = picker.defaultFlag;
            picker.step = 1;
            picker.enabled = false;
        }
        // 应用样式3
        else if (presetType == 2) {
            picker.showLabel(2);
            picker.mode = 2;
            picker.level = 6;
            picker.color = -16728876;
            picker.isChecked = picker.defaultFlag;
            picker.step = 1;
            picker.enabled = false;
        }
        // 应用样式4
        else if (presetType == 4) {
            picker.showLabel(4);
            picker.mode = 2;
            picker.level = 2;
            picker.color = -13451984;
            picker.isChecked = picker.defaultFlag;
            picker.step = 1;
            picker.enabled = false;
        } else if (presetType == 5) {
            picker.showLabel(5);
            picker.mode = 1;
            picker.level = 6;
            picker.color = -5874736;
            picker.isChecked = false;
            picker.step = 1;
            picker.enabled = false;
        } else {
            picker.showLabel(3);
            picker.mode = 2;
            picker.level = 9;
            picker.color = -365791;
            picker.isChecked = false;
            picker.step = 1;
            picker.enabled = picker.defaultFlag;
        }
    }

    /**
     * Shows the string for index 0 to 5, in the order of the array below, in unitLabel; other
     * indices leave the label unchanged. It needs unitLabel, which onCreateView binds, so it must
     * run while the view exists.
     */
    public final void showLabel(int index) {
        if (index < 0 || index > 5) return;

        int[] labelResIds = new int[]{
                R.string.str_term_years,
                R.string.str_annual_rate,
                R.string.str_fuel_consumption,
                R.string.str_interest_fixed,
                R.string.str_quantity,
                R.string.str_exchange_rate
        };

        String debugText = getString(labelResIds[index]);
        Object[] objectArray = new Object[]{debugText};
        Timber.d("text:%s", objectArray);

        unitLabel.setText(labelResIds[index]);
    }

    @Override
    public final void onPause() {
        // Runs when the picker leaves the foreground, so the preset chosen by scrolling is in
        // AppSettings before another screen reads it.
        super.onPause();

        AppSettings.mode = mode;
        AppSettings.isChecked = isChecked;
        // level and color are the theme pair (themeType, customColor) that CalculatorFragment.loadSettings reads
        // and passes to resolveColor.
        AppSettings.themeType = level;
        AppSettings.customColor = color;
        AppSettings.step = step;
        AppSettings.soundOn = soundOn;
        AppSettings.soundState = soundOn;
        AppSettings.enabled = enabled;

        Object[] objectArray = new Object[]{soundOn};
        Timber.d("声音状态：%s", objectArray);

        // Called only after all AppSettings fields above have been written.
        NumberFormatter.applySoundState(0, 1, requireActivity());
    }
}
