package calc;

/** The preset type SpeedCalFragment builds its list with; see {@link app.calc.temperature.SpeedPreset}. */
public class SpeedPreset extends app.calc.temperature.SpeedPreset {
    public SpeedPreset(double value, int unitType, String label) {
        super(value, unitType, label);
    }
}
