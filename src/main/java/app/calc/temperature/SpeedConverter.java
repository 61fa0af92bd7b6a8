package app.calc.temperature;

/** Speed (menu SPEED) converter; each factor is the unit's size in the first unit. */
public class SpeedConverter extends UnitConverterFragment {
    public SpeedConverter() {
        super(1, new String[]{"m/s", "km/h", "mph", "knot", "ft/s", "Mach"},
                new double[]{1.0, 0.2777777777777778, 0.44704, 0.5144444444444445, 0.3048, 340.3});
    }
}
