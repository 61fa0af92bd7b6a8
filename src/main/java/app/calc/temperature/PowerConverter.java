package app.calc.temperature;

/** Power (menu POWER) converter; each factor is the unit's size in the first unit. */
public class PowerConverter extends UnitConverterFragment {
    public PowerConverter() {
        super(5, new String[]{"W", "kW", "MW", "hp", "PS", "BTU/h", "kcal/h", "J/s"},
                new double[]{1.0, 1000.0, 1000000.0, 745.69987158227, 735.49875, 0.29307107, 1.163, 1.0});
    }
}
