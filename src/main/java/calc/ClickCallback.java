/*
 * Routes a click on the speed screen to one of five actions, chosen by the kind fixed at
 * construction. Each picker branch opens an OptionPicker preselected at the fragment's current
 * index. It hands the choice to a SpeedOptionListener, whose second argument tells it which
 * setting the pick belongs to.
 */
package calc;

import android.view.View;

import app.calc.temperature.OptionPicker;
import app.calc.temperature.SpeedOptionListener;

import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The speed screen's buttons. Kind 0 opens the duration picker; 1 the distance presets; 2 the
 * distance unit; 3 the pace unit (ClickDispatcher kind 16 applies the pick); 4 the toolbar's up
 * button leaves the screen.
 */
public class ClickCallback implements View.OnClickListener {
    public final SpeedCalFragment fragment;
    public final int kind;

    public ClickCallback(SpeedCalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.dialogHolder.show(v);
                return;
            case 1: {
                List<String> labels = new ArrayList<>();
                // Presets are held untyped, so each is cast to the shared SpeedPreset base to read
                // its label; an element of any other type would throw ClassCastException.
                for (Object preset : fragment.presets) {
                    labels.add(((app.calc.temperature.SpeedPreset) preset).name);
                }
                new OptionPicker(new SpeedOptionListener(fragment, 2), fragment.mode).show(fragment.requireContext(), labels);
                return;
            }
            case 2:
                // The distance and pace pickers show the same unitNames list; only the listener
                // tag (0 versus 1) and the preselected index (typeIndex versus unitIndex) tell
                // them apart.
                new OptionPicker(new SpeedOptionListener(fragment, 0), fragment.typeIndex)
                        .show(fragment.requireContext(), Arrays.asList(SpeedCalFragment.unitNames));
                return;
            case 3:
                new OptionPicker(new SpeedOptionListener(fragment, 1), fragment.unitIndex)
                        .show(fragment.requireContext(), Arrays.asList(SpeedCalFragment.unitNames));
                return;
            default:
                // Every kind outside 0..3 lands here, not only 4, and goes through the dispatcher
                // so registered back callbacks run first.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
