package app.calc.temperature;

/** Angle (menu ANGEL) converter; each factor is the unit's size in the first unit. */
public class AngleConverter extends UnitConverterFragment {
    public AngleConverter() {
        super(11, new String[]{"°", "rad", "grad", "′", "″", "turn"},
                new double[]{1.0, 57.29577951308232, 0.9, 0.016666666666666666, 0.0002777777777777778, 360.0});
    }
}
