package app.calc.temperature;

import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

/**
 * The speed screen's option choice (ClickDispatcher kind 16 reads kind and fragment): kind 0 the
 * distance unit, kind 1 the pace unit, any other kind a distance preset.
 */
public class SpeedOptionListener implements OptionSelectListener {
    public final SpeedCalFragment fragment;
    public final int kind;

    public SpeedOptionListener(SpeedCalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(int index) {
    }
}
