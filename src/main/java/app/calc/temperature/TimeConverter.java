package app.calc.temperature;

/** Time (menu TIME) converter; each factor is the unit's size in the first unit. */
public class TimeConverter extends UnitConverterFragment {
    public TimeConverter() {
        super(8, new String[]{"s", "ms", "µs", "min", "h", "day", "week", "year"},
                new double[]{1.0, 0.001, 1e-06, 60.0, 3600.0, 86400.0, 604800.0, 31536000.0});
    }
}
