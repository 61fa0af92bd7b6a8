package app.calc.temperature;

/** Area (menu AREA) converter; each factor is the unit's size in the first unit. */
public class AreaConverter extends UnitConverterFragment {
    public AreaConverter() {
        super(0, new String[]{"m²", "km²", "ha", "mu", "cm²", "ft²", "in²", "acre"},
                new double[]{1.0, 1000000.0, 10000.0, 666.6666666666666, 0.0001, 0.09290304, 0.00064516, 4046.8564224});
    }
}
