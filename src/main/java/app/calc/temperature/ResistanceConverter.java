package app.calc.temperature;

/** Electrical resistance (menu RESISTANCE) converter; each factor is the unit's size in the first unit. */
public class ResistanceConverter extends UnitConverterFragment {
    public ResistanceConverter() {
        super(13, new String[]{"Ω", "mΩ", "kΩ", "MΩ", "GΩ"},
                new double[]{1.0, 0.001, 1000.0, 1000000.0, 1000000000.0});
    }
}
