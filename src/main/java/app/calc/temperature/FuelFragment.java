package app.calc.temperature;

/** Length (menu LENGTH) converter; each factor is the unit's size in the first unit. */
public class FuelFragment extends UnitConverterFragment {
    public FuelFragment() {
        super(3, new String[]{"m", "km", "dm", "cm", "mm", "µm", "mile", "nmi", "yd", "ft", "in", "li", "zhang", "chi", "cun"},
                new double[]{1.0, 1000.0, 0.1, 0.01, 0.001, 1e-06, 1609.344, 1852.0, 0.9144, 0.3048, 0.0254, 500.0, 3.3333333333333335, 0.3333333333333333, 0.03333333333333333});
    }
}
