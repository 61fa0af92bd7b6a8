package app.calc.temperature;

/** Mass (menu WEIGHT) converter; each factor is the unit's size in the first unit. */
public class MassFragment extends UnitConverterFragment {
    public MassFragment() {
        super(9, new String[]{"kg", "g", "mg", "t", "lb", "oz", "ct", "jin", "liang"},
                new double[]{1.0, 0.001, 1e-06, 1000.0, 0.45359237, 0.028349523125, 0.0002, 0.5, 0.05});
    }
}
