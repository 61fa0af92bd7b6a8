package app.calc.temperature;

/** Relative quantities (menu RELATIVE): plain ratio, percent, per mille, parts per million and billion converter; each factor is the unit's size in the first unit. */
public class LengthFragment extends UnitConverterFragment {
    public LengthFragment() {
        super(12, new String[]{"ratio", "%", "‰", "ppm", "ppb"},
                new double[]{1.0, 0.01, 0.001, 1e-06, 1e-09});
    }
}
