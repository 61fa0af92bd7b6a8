package app.calc.temperature;

/** Energy and heat (menu HEAT) converter; each factor is the unit's size in the first unit. */
public class HeatConverter extends UnitConverterFragment {
    public HeatConverter() {
        super(10, new String[]{"J", "kJ", "cal", "kcal", "kWh", "BTU", "eV", "ft·lbf"},
                new double[]{1.0, 1000.0, 4.184, 4184.0, 3600000.0, 1055.05585262, 1.602176634e-19, 1.3558179483314});
    }
}
