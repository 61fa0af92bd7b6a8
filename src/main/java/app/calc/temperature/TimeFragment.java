package app.calc.temperature;

/** Volume (menu VOLUME) converter; each factor is the unit's size in the first unit. */
public class TimeFragment extends UnitConverterFragment {
    public TimeFragment() {
        super(6, new String[]{"L", "mL", "m³", "cm³", "gal (US)", "gal (UK)", "qt (US)", "pt (US)", "fl oz (US)", "cup", "ft³", "in³"},
                new double[]{1.0, 0.001, 1000.0, 0.001, 3.785411784, 4.54609, 0.946352946, 0.473176473, 0.0295735295625, 0.2365882365, 28.316846592, 0.016387064});
    }
}
